/*
 * Stand-in for XXPermissions' headless request fragment (the library is not served here): it asks
 * the system for the permissions and reports the granted and the denied ones to the callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;
    String[] permissions;
    OnPermissionCallback callback;

    @Override
    public void onResume() {
        super.onResume();
        if (permissions != null && callback != null) {
            // Every name goes to the system dialog here, unlike XXPermissions, which sends special
            // permissions such as overlay or all-files access to their settings pages.
            requestPermissions(permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        OnPermissionCallback listener = callback;
        callback = null;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            (results[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(names[i]);
        }
        Activity activity = getActivity();
        boolean never = false;
        for (String name : denied) {
            never |= activity != null && !activity.shouldShowRequestPermissionRationale(name);
        }
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (!granted.isEmpty()) listener.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) listener.onDenied(denied, never);
    }

    /** The fragment that a request's result is handed back to. */
    public static final class PermissionFragmentTarget {
        public final Fragment fragment;

        public PermissionFragmentTarget(Fragment fragment) {
            this.fragment = fragment;
        }
    }
}
