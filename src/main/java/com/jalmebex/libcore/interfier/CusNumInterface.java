/*
 * Single-method callback, so callers can pass a lambda.
 */
package com.jalmebex.libcore.interfier;

/**
 * A number handed back by a tool.
 */
public interface CusNumInterface {
    void onListenClink(int num);
}
