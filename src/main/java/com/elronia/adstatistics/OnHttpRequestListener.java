/*
 * Receives HttpUtils.post results: body on success, code and message on failure.
 */
package com.elronia.adstatistics;

public interface OnHttpRequestListener {
    void onSuccess(String result);

    void request(String r);

    void onFail(int code, String error);
}
