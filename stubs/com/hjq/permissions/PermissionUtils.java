/*
 * Stand-in for XXPermissions' permission helpers (the library is not served here).
 */
package com.hjq.permissions;

import java.util.Collection;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean containsPermission(Collection<String> permissions, String permission) {
        for (String each : permissions) {
            if (each.equalsIgnoreCase(permission)) return true;
        }
        return false;
    }
}
