/*
 * Stand-in for XXPermissions' callback (the library is not served here): the granted
 * permissions, and the denied ones with whether the user refused them for good.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(@NonNull List<String> permissions, boolean allGranted);

    default void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
    }
}
