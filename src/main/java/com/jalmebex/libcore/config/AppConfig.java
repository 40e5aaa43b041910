/*
 * Holds the permission arrays used for runtime requests and decides which permission governs
 * reading pictures. PHOTO_PERMISSIONS is chosen once, when the class loads, from the device
 * version alone. useMediaImagePermission also requires the app's targetSdkVersion to be 33 or
 * higher, because the media permission applies only to apps that target that level.
 */
package com.jalmebex.libcore.config;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The permission groups the app asks for.
 */
public class AppConfig {
    public static final String[] PERMISSIONS_DEVICE = {Manifest.permission.READ_PHONE_STATE};
    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static final String[] WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] PHOTO_PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_IMAGES}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Whether pictures are read with the media permission (Android 13 and later) rather than storage. */
    public static boolean useMediaImagePermission(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Checks only the one permission that the method above selects. For example, an Android 13
     * device running an app that targets 32 checks READ_EXTERNAL_STORAGE.
     */
    public static boolean hasImageReadPermission(Context context) {
        String permission = useMediaImagePermission(context)
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
