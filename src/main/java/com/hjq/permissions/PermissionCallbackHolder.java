/*
 * Wraps a fragment target in a final field so it can serve as a permission handler.
 */
package com.hjq.permissions;

public class PermissionCallbackHolder implements PermissionHandler {

    public final PermissionFragment.PermissionFragmentTarget target;

    public PermissionCallbackHolder(PermissionFragment.PermissionFragmentTarget target) {
        this.target = target;
    }
}
