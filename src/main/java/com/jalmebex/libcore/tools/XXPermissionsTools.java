/*
 * Requests Android runtime permissions through the XXPermissions library. While a request is
 * pending it shows a ToastTipDialog with an explanation and closes it on either outcome. The
 * microphone, camera, photo and storage helpers first check whether everything is already granted
 * and, if so, call the listener with true at once without a dialog. Otherwise they report true
 * through CusSureInterface on a full grant; other outcomes mostly just show a toast, and audio
 * also reports false on permanent denial. The three showPermissionDialog overloads differ only in
 * how permissions are passed, and they forward every result to CusPermissionInterface.
 */
package com.jalmebex.libcore.tools;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.dialog.ToastTipDialog;
import com.jalmebex.libcore.interfier.CusPermissionInterface;
import com.jalmebex.libcore.interfier.CusSureInterface;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * 权限申请工具类
 */
public class XXPermissionsTools {

    /**
     * 检测麦克风是否授权
     */
    public static void permissionAudioCheck(Context context, CusSureInterface listen) {
        // If every AUDIO_PERMISSIONS entry is already granted, the listener gets true
        // synchronously and no dialog or request happens.
        String[] perString = AppConfig.AUDIO_PERMISSIONS;
        if (UIUtils.checkPermissionAllGranted(context, perString)) {
            listen.onSureClink(true);
            return;
        }
        // The explanation is shown before the request so it stays visible next to the system
        // prompt. Both callbacks close it.
        ToastTipDialog finalToastTipDialog = new ToastTipDialog(context, "在您使用录音功能时，需要您授权同意麦克风权限，主要用于录制音频并保存");
        finalToastTipDialog.show();
        XXPermissions.with(context)
                .permission(perString)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        // A partial grant only shows a toast and never calls the listener, so
                        // callers get no false result here.
                        if (allGranted) {
                            listen.onSureClink(true);
                        } else {
                            ToastUtil.show("录音权限已被拒绝，请手动设置授权后使用");
                        }
                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        // Only a permanent denial reports false. An ordinary denial calls nothing,
                        // and the caller gets no result.
                        if (doNotAskAgain) {
                            listen.onSureClink(false);
                            ToastUtil.show("录音权限已被永久拒绝，需要手动开启后使用");
                        }

                    }
                });

    }

    //相机权限申请检测
    public static void permissionCamera(Context context, String message,CusSureInterface listen) {
        // Same flow as the audio check, except the caller supplies the explanation text and the
        // listener is never called with false.
        String[] perString = AppConfig.CAMERA_PERMISSIONS;
        if (UIUtils.checkPermissionAllGranted(context, perString)) {
            listen.onSureClink(true);
            return;
        }
        ToastTipDialog finalToastTipDialog = new ToastTipDialog(context, message);
        finalToastTipDialog.show();
        XXPermissions.with(context)
                .permission(perString)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        if (allGranted) {
                            listen.onSureClink(true);
                        } else {
                            ToastUtil.show("相机权限已被拒绝，请手动设置授权后使用");
                        }

                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        // Ordinary denials are silent. Permanent ones show the same toast text as
                        // a partial grant.
                        if (doNotAskAgain) {
                            ToastUtil.show("相机权限已被拒绝，请手动设置授权后使用");
                        }
                    }
                });
    }


    //相册获取申请
    public static void permissionPhotoCheck(Context context, CusSureInterface listen) {
        String[] perString;
        // Android 13 (API 33) introduced READ_MEDIA_IMAGES for image access. It is requested when
        // the device runs 33+ or the app targets 33+; otherwise PHOTO_PERMISSIONS is used.
        // Example: an app targeting 33 on an Android 12 device still asks for READ_MEDIA_IMAGES.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU|| targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            perString = new String[]{"android.permission.READ_MEDIA_IMAGES"};
        } else {
            perString = AppConfig.PHOTO_PERMISSIONS;
        }

        // The grant check uses the chosen set, so on that path READ_MEDIA_IMAGES alone decides
        // whether the request is skipped.
        if (UIUtils.checkPermissionAllGranted(context, perString)) {
            listen.onSureClink(true);
            return;
        }
        ToastTipDialog finalToastTipDialog = new ToastTipDialog(context, "在您使用相册功能时，需要您授权同意相册权限或读写权限，主要用于访问图片");
        finalToastTipDialog.show();
        XXPermissions.with(context)
                .permission(perString)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Only a full grant reaches the listener. Partial grants and permanent
                        // denials just toast, and ordinary denials do nothing.
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        if (allGranted) {
                            listen.onSureClink(true);
                        } else {
                            ToastUtil.show("相册权限或读写权限已被拒绝，请手动设置授权后使用");
                        }
                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        if (doNotAskAgain) {
                            ToastUtil.show("相册权限或读写权限已被永久拒绝，需要手动开启后使用");
                        }
                    }
                });


    }

    //读写权限
    public static void permissionWriteCheck(Context context, CusSureInterface listen) {
        // Above Android 10 (API 29) the write permission is not requested at all, and the listener
        // gets true at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            listen.onSureClink(true);
            return;
        }
        // Checks the single permission with checkPermission, not the array check the other helpers
        // use.
        if (UIUtils.checkPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            listen.onSureClink(true);
            return;
        }
        ToastTipDialog finalToastTipDialog = new ToastTipDialog(context, "需要您授权同意文件读写权限，主要用于读写文件并保存。");
        finalToastTipDialog.show();
        XXPermissions.with(context)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        // Every onGranted result reports true, whatever allGranted says.
                        listen.onSureClink(true);
                    }
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog != null) finalToastTipDialog.close();
                        // Denials never reach the listener; only a permanent denial shows a toast.
                        if (doNotAskAgain) {
                            ToastUtil.show("权限已被拒绝，请手动设置授权后使用");
                        }
                    }
                });


    }


    //动态申请权限列表，对话框方式
    public static void showPermissionDialog(Context context, List<String> perList, String showString, CusPermissionInterface listen) {
        // The dialog is optional. An empty showString skips it, and the callbacks then skip
        // closing it.
        ToastTipDialog finalToastTipDialog = null;
        if (!UIUtils.isEmpty(showString)) {
            finalToastTipDialog = new ToastTipDialog(context, showString);
            finalToastTipDialog.show();
        }
        // Copied into a new local because the anonymous callback can capture only effectively
        // final variables, and finalToastTipDialog is reassigned above.
        ToastTipDialog finalToastTipDialog1 = finalToastTipDialog;
        XXPermissions.with(context)
                .permission(perList)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        // The result is passed as (granted flag, permissions from the callback,
                        // third flag). The third flag means allGranted on grant and doNotAskAgain
                        // on denial, so it must be read against the first argument.
                        listen.onListenResult(true,permissions,allGranted);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        listen.onListenResult(false,permissions,doNotAskAgain);
                    }
                });

    }

    //动态申请权限数组，对话框方式
    public static void showPermissionDialog(Context context, String[] perString, String showString, CusPermissionInterface listen) {
        // Array form of the same flow, with the same dialog handling and result mapping as the
        // list overload.
        ToastTipDialog finalToastTipDialog = null;
        if (!UIUtils.isEmpty(showString)) {
            finalToastTipDialog = new ToastTipDialog(context, showString);
            finalToastTipDialog.show();
        }
        ToastTipDialog finalToastTipDialog1 = finalToastTipDialog;
        XXPermissions.with(context)
                .permission(perString)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        listen.onListenResult(true,permissions,allGranted);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        listen.onListenResult(false,permissions,doNotAskAgain);
                    }
                });

    }

    //动态申请权限，对话框方式
    public static void showPermissionDialog(Context context, String perStr, String showString,CusPermissionInterface listen) {
        // Single-permission form, with the same optional dialog and the same result mapping as the
        // list and array overloads.
        ToastTipDialog finalToastTipDialog = null;
        if (!UIUtils.isEmpty(showString)) {
            finalToastTipDialog = new ToastTipDialog(context, showString);
            finalToastTipDialog.show();
        }
        ToastTipDialog finalToastTipDialog1 = finalToastTipDialog;
        XXPermissions.with(context)
                .permission(perStr)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        listen.onListenResult(true,permissions,allGranted);
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        if (finalToastTipDialog1 != null) finalToastTipDialog1.close();
                        listen.onListenResult(false,permissions,doNotAskAgain);
                    }
                });

    }


}
