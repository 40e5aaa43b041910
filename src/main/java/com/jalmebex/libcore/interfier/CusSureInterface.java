/*
 * Single-method callback, so a dialog's caller can pass a lambda.
 */
package com.jalmebex.libcore.interfier;

/**
 * A yes or no answer from a dialog.
 */
public interface CusSureInterface {
    void onSureClink(boolean sure);
}
