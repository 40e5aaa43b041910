/*
 * Answers the picture selector library's permission checks. hasPermissions decides the grant
 * state, sending image-read requests to AppConfig and dropping the legacy storage permissions when
 * AppConfig.useMediaImagePermission is on. requestPermission never asks the system; it reports the
 * filtered list and the current result of hasPermissions through the callback.
 */
package com.jalmebex.libcore.tools;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;

public class PicturePermissionIntercept implements OnPermissionsInterceptListener {

    public static final PicturePermissionIntercept INSTANCE = new PicturePermissionIntercept();

    private PicturePermissionIntercept() {
    }

    /**
     * Null becomes an empty array; with media-image mode on, both external-storage permissions are
     * removed, so {WRITE_EXTERNAL_STORAGE, CAMERA} becomes {CAMERA}.
     */
    private String[] filterPermissions(Context context, String[] permissions) {
        if (permissions == null) {
            return new String[0];
        }
        if (!AppConfig.useMediaImagePermission(context)) {
            return permissions;
        }

        List<String> filtered = new ArrayList<>();
        for (String permission : permissions) {
            if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)
                    || Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            filtered.add(permission);
        }
        return filtered.toArray(new String[0]);
    }

    /**
     * True when either the media-image or the read-storage permission appears, so both routes
     * share one image-read check.
     */
    private boolean isImageReadRequest(String[] permissions) {
        for (String permission : permissions) {
            if (Manifest.permission.READ_MEDIA_IMAGES.equals(permission)
                    || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPermissions(Fragment fragment, String[] permissions) {
        // With no fragment or context, or nothing to check, the answer is granted.
        if (fragment == null || fragment.getContext() == null) {
            return true;
        }
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        Context context = fragment.requireContext();
        // Image reads skip filtering, and the other permissions in the same array are not checked.
        if (isImageReadRequest(permissions)) {
            return AppConfig.hasImageReadPermission(context);
        }
        String[] filtered = filterPermissions(context, permissions);
        // A request made only of storage permissions that filtering removed, such as
        // {WRITE_EXTERNAL_STORAGE} in media-image mode, counts as granted.
        if (filtered.length == 0) {
            return true;
        }
        return UIUtils.checkPermissionAllGranted(context, filtered);
    }

    @Override
    public void requestPermission(Fragment fragment, String[] permissions, OnRequestPermissionListener callback) {
        // Without a context, the callback gets the unfiltered list and false.
        if (fragment == null || fragment.getContext() == null) {
            if (callback != null) {
                callback.onCall(permissions, false);
            }
            return;
        }

        Context context = fragment.requireContext();
        String[] filtered = filterPermissions(context, permissions);
        // Nothing is requested from the system here; the filtered list is handed to the callback
        // with the current grant state.
        if (callback != null) {
            callback.onCall(filtered, hasPermissions(fragment, permissions));
        }
    }
}
