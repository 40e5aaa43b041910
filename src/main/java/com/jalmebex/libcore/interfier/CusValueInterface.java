/*
 * Single-method callback taking one string, usable as a lambda.
 */
package com.jalmebex.libcore.interfier;

/**
 * One value handed back by a dialog or tool.
 */
public interface CusValueInterface {
    void onListenClink(String value);
}
