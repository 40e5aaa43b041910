/*
 * Checked exception that carries an int code beside the message, with the cause kept as the
 * underlying failure.
 */
package com.jalmebex.libcore.network.exception;

/**
 * A failed request: the server's or the transport's code and message.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
