/*
 * Single-method callback that receives the whole outcome in one call, so callers can pass a
 * lambda.
 */
package com.jalmebex.libcore.interfier;

import java.util.List;

/**
 * The result of a permission request: whether all were granted, which, and whether the user
 * refused for good.
 */
public interface CusPermissionInterface {
    void onListenResult(boolean granted, List<String> permissions, boolean never);
}
