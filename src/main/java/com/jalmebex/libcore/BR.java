/*
 * Integer ids that data binding uses to name bindable variables.
 */
package com.jalmebex.libcore;

/**
 * Data binding
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
