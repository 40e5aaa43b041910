/*
 * Turns the outcome of a permission request into a call to the target fragment's
 * onRequestPermissionsResult, so the fragment receives results as the usual String[] and int[]
 * pair. onDenied builds one result per requested permission and marks as granted only those found
 * in grantedPermissions. onGranted reports every permission as granted, but only when all were
 * granted. Both return without calling when the fragment is no longer added.
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionResultCallback implements OnPermissionCallback {

    public final int requestCode;
    public final List permissions;
    public final PermissionFragment.PermissionFragmentTarget callbackHolder;
    public final ArrayList grantedPermissions;
    public PermissionResultCallback(PermissionFragment.PermissionFragmentTarget callbackHolder, List permissions, int requestCode, ArrayList grantedPermissions) {
        this.callbackHolder = callbackHolder;
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.grantedPermissions = grantedPermissions;
    }


    @Override
    public void onDenied(List deniedList, boolean never) {
        // Fragment 已不再附加时不回调
        if (!callbackHolder.fragment.isAdded()) {
            return;
        }

        // Results stay aligned by index with permissions: for [A, B] with only B in
        // grantedPermissions, the array becomes [DENIED, GRANTED].
        int[] intResults = new int[permissions.size()];

        for (int i = 0; i < permissions.size(); i++) {
            // Permissions in grantedPermissions map to PERMISSION_GRANTED and all others to
            // PERMISSION_DENIED.
            intResults[i] = PermissionUtils.containsPermission(grantedPermissions, (String) permissions.get(i)) ?
                    PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }

        callbackHolder.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), intResults);
    }

    @Override
    public void onGranted(List granted, boolean allGranted) {
        // A partial grant returns here because the array built below would mark every permission
        // as granted.
        if (!allGranted) {
            return;
        }
        // Fragment 已不再附加时不回调
        if (!callbackHolder.fragment.isAdded()) {
            return;
        }

        int[] intResults = new int[permissions.size()];

        Arrays.fill(intResults, PackageManager.PERMISSION_GRANTED);

        callbackHolder.fragment.onRequestPermissionsResult(requestCode, (String[]) permissions.toArray(new String[0]), intResults);
    }
}
