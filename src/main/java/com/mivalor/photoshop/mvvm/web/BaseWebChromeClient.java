/*
 * Turns browser events from a ProgressWebView page into native behaviour. JavaScript alert and
 * confirm calls and geolocation prompts become AlertDialogs shown on the activity's UI thread, and
 * full page load is reported to the CusKeyValueInterface listener as "loadingSuccess".
 * File-chooser requests are sent either to the PictureSelector gallery or to a system
 * ACTION_GET_CONTENT picker. The pending web callback is kept in fileChooserCallback: the gallery
 * result listener completes it here. The system picker's result goes to the activity under request
 * code 0x9e, so the host reaches the field through getFileChooserCallback or disFileValueCallback.
 */
package com.mivalor.photoshop.mvvm.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalmebex.libcore.R;
import com.jalmebex.libcore.config.AppConfig;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.tools.GlideEngine;
import com.jalmebex.libcore.tools.PicturePermissionIntercept;
import com.jalmebex.libcore.tools.XXPermissionsTools;
import com.jalmebex.libcore.utils.FileUtil;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;
import com.jalmebex.widget.ProgressWebView;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

import com.luck.picture.lib.basic.PictureSelector;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;

/**
 * description 定制化的WebChromeClient
 */
public class BaseWebChromeClient extends WebChromeClient {

    /**
     * Hosts every dialog and picker. Each callback checks isFinishing() first, so no dialog is
     * attached to a window that is closing.
     */
    private final Activity activity;
    private final ProgressWebView viewWeb;
    private final CusKeyValueInterface listen;
    /**
     * Pending answer for the page's current file request. It is set in onShowFileChooser or
     * wrapped in openFileChooser, filled with Uris by the gallery listener, or answered with null
     * and cleared by disFileValueCallback. It is public, with a getter and setter, because the
     * ACTION_GET_CONTENT result arrives in the activity rather than here.
     */
    public ValueCallback<Uri[]> fileChooserCallback;

    public BaseWebChromeClient(@NonNull Activity activity, @NonNull ProgressWebView viewWeb,
                               CusKeyValueInterface listen) {
        super();
        this.activity = activity;
        this.viewWeb = viewWeb;
        this.listen = listen;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Mirrors page console output to logcat as "message -- From line N of source".
        Log.d("MyApplicationCNS", consoleMessage.message() + " -- From line "
                + consoleMessage.lineNumber() + " of "
                + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
                                                   GeolocationPermissionsCallback callback) {
        // A finishing activity cannot show the prompt, so the origin is denied at once with
        // retain=false instead of leaving the callback unanswered.
        if (activity == null || activity.isFinishing()) {
            callback.invoke(origin, false, false);
        } else {
            // Dialogs must be built on the UI thread. The callback is answered later by the
            // dialog's buttons.
            activity.runOnUiThread(() -> showGeolocationDialog(origin, callback));
        }
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
        // Cancelling releases the script waiting on alert() when no dialog can be shown. Returning
        // true tells the WebView that the app has handled the result.
        if (activity == null || activity.isFinishing()) {
            result.cancel();
            return true;
        }

        // The JsResult stays pending until the dialog answers it. Returning true keeps the WebView
        // from showing its own alert as well.
        activity.runOnUiThread(() -> showJsAlertDialog(message, result));
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, final String message, JsResult result) {
        if (activity == null || activity.isFinishing()) {
            result.cancel();
            return true;
        }

        activity.runOnUiThread(() -> showJsConfirmDialog(message, result));
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        // Progress can be reported off the main thread, so the value is moved to the main
        // scheduler before the listener runs. Only a value of exactly 100 triggers
        // "loadingSuccess", so a page that reports 100 twice notifies twice.
        Observable.just(newProgress).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) {
                if (integer == 100) {
                    if (listen != null) {
                        listen.onListenClink("loadingSuccess", "loadingSuccess", "loadingSuccess");
                    }
                }
            }
        });
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView webView, String s) {
        super.onReceivedTitle(webView, s);
    }

    /**
     * 文件选择回调
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        //判断权限
        if (!UIUtils.checkPermissionAllGranted(activity, AppConfig.PHOTO_PERMISSIONS)) {
            // On this path the page's filePathCallback is neither stored nor answered. Only the
            // permission request starts, and super receives a null callback.
            XXPermissionsTools.permissionPhotoCheck(activity, (granted) -> {
            });
            return super.onShowFileChooser(webView, null, fileChooserParams);
        }
        // Stored before the null check so that a later gallery result or disFileValueCallback
        // completes this request.
        fileChooserCallback = filePathCallback;
        if (null == fileChooserCallback) {
            return super.onShowFileChooser(webView, null, fileChooserParams);
        }

        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type is classified. For example, "IMAGE/PNG" is lowercased and
        // passed to FileUtil.getFileSelectType, while a missing or empty list falls back to
        // "other", the generic file picker. The "" prefix keeps the switch value non-null. Values
        // that match no case fall to default, which opens no picker.
        String tempAcceptType = "" + (acceptTypes != null && acceptTypes.length > 0 ?
                FileUtil.getFileSelectType(acceptTypes[0].toLowerCase()) : "other");

        switch (tempAcceptType) {
            case "image":
                selectImgVideoAudio(activity, "image", AppConfig.PHOTO_PERMISSIONS);
                break;
            case "video":
                selectImgVideoAudio(activity, "video", AppConfig.PHOTO_PERMISSIONS);
                break;
            case "audio":
                selectImgVideoAudio(activity, "audio", AppConfig.AUDIO_PERMISSIONS);
                break;
            case "other":
                //他文件类型
                selectFile(activity, false);
                break;
            default:
                break;
        }
        // True tells the WebView that the app owns filePathCallback and will answer it later.
        return true;
    }

    /**
     * 旧版文件选择回调
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        //判断权限
        if (!UIUtils.checkPermissionAllGranted(activity, AppConfig.PHOTO_PERMISSIONS)) {
            // On this path the legacy single-Uri callback is not stored or answered; only the
            // Uri[] field is completed by the pickers.
            XXPermissionsTools.permissionPhotoCheck(activity, (granted) -> {
            });
            super.openFileChooser(null, acceptType, capture);
            return;
        }
        if (null == valueCallback) {
            super.openFileChooser(null, acceptType, capture);
            return;
        }
        // Adapts the legacy single-Uri callback to the shared Uri[] field so the same pickers
        // finish both paths. Only the first Uri is forwarded: three gallery picks deliver uris[0],
        // and a null or empty array delivers null.
        fileChooserCallback = new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] uris) {
                valueCallback.onReceiveValue(uris != null && uris.length > 0 ? uris[0] : null);
            }
        };
        if (TextUtils.isEmpty(acceptType) || !acceptType.toLowerCase().startsWith("image")) {
            selectFile(activity, false);
        } else {

            if (acceptType.toLowerCase().startsWith("image")) {
                selectImgVideoAudio(activity, "image", AppConfig.PHOTO_PERMISSIONS);
            } else if (acceptType.toLowerCase().startsWith("video")) {
                selectImgVideoAudio(activity, "video", AppConfig.PHOTO_PERMISSIONS);
            } else if (acceptType.toLowerCase().startsWith("audio")) {
                selectImgVideoAudio(activity, "audio", AppConfig.AUDIO_PERMISSIONS);
            } else {
                selectFile(activity, false);
            }
        }
    }


    /******************************** 辅助方法 ********************************/

    /**
     * 选择文件
     *
     * @param activity activity
     */
    private void selectFile(Activity activity, boolean mutiSelect) {
        // Without photo permission only the permission request runs, with a toast on denial.
        // fileChooserCallback is not touched on that path.
        if (UIUtils.checkPermissionAllGranted(activity, AppConfig.PHOTO_PERMISSIONS)) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            String tempType = "*/*";
            intent.setType(tempType);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (mutiSelect) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            // The chosen Uri returns to the activity's onActivityResult under request code 0x9e.
            // Nothing in this class receives it, so the host completes fileChooserCallback from
            // there.
            activity.startActivityForResult(intent, 0x9e);
        } else {
            XXPermissionsTools.permissionPhotoCheck(activity, (granted) -> {
                if (!granted) {
                    ToastUtil.show("请允许文件权限");
                }
            });
        }
    }

    private void selectImgVideoAudio(Activity activity, String showType, String[] permissions) {
        // showType selects the gallery's MIME filter, and "other" maps to SelectMimeType.ofAll().
        // The "audio" case opens no picker.
        if (UIUtils.checkPermissionAllGranted(activity, permissions)) {
            switch (showType) {
                case "image":
                    selectPhoto(activity, SelectMimeType.ofImage());
                    break;

                case "video":
                    selectPhoto(activity, SelectMimeType.ofVideo());
                    break;

                case "audio":
                    break;

                case "other":
                    selectPhoto(activity, SelectMimeType.ofAll());
                    break;

                default:
                    break;
            }
        } else {
            XXPermissionsTools.permissionPhotoCheck(activity, (granted) -> {
                if (!granted) {
                    ToastUtil.show("请允许开通对应权限");
                }
            });
        }
    }

    /**
     * 图片，视频，音频等
     */
    /**
     * 选择照片
     */
    private void selectPhoto(Activity activity, int photoType) {
        // Opens the gallery with multiple selection, a camera entry and GIF support. Results come
        // back through the listener below, not through the activity.
        PictureSelector.create(activity)
                .openGallery(photoType)
                .setPermissionsInterceptListener(PicturePermissionIntercept.INSTANCE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isOpenClickSound(true)
                .isPreviewAudio(true)
                .isPreviewVideo(true)
                .isOriginalControl(false)
                .isOriginalSkipCompress(false)
                .isCameraRotateImage(true)
                .isFastSlidingSelect(true)

                .isDisplayCamera(true)
                .isGif(true)
                .setMaxSelectNum(photoType == SelectMimeType.ofImage() ? 9 : 1)// 图片最多选9个，其他最多1个
                .setMinSelectNum(1)
                .setSelectionMode(SelectModeConfig.MULTIPLE)

                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                        //取消
                        disFileValueCallback();
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result != null && result.size() > 0) {
                            Uri[] files = new Uri[result.size()];
                            for (int i = 0; i < result.size(); i++) {
                                files[i] = Uri.fromFile(new File(result.get(i).getRealPath()));
                            }
                            // The field may already have been cleared by disFileValueCallback, in
                            // which case the picked files are dropped.
                            if (fileChooserCallback == null) {
                                return;
                            }
                            fileChooserCallback.onReceiveValue(files);
                        } else {
                            disFileValueCallback();
                        }
                    }
                });
    }


    /**
     * The dialog can't be cancelled by back or by an outside touch, so it closes through the
     * button or a programmatic dismiss. The dismiss listener confirms the result in both cases,
     * which lets alert() return.
     */
    private void showJsAlertDialog(String message, JsResult result) {
        AlertDialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton("确定", (dialog1, which) -> result.confirm())
                .setCancelable(false)
                .setOnDismissListener(dialog2 -> result.confirm())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        // getButton returns null until the dialog is shown, so button colouring is deferred to the
        // show listener.
        dialog.setOnShowListener(dialog3 -> applyJsDialogButtonStyle(dialog, false));
        dialog.show();
    }

    /**
     * The positive button confirms and the negative button cancels, so JavaScript confirm()
     * returns true or false. The cancel listener covers a programmatic cancel, since back and
     * outside touch are disabled.
     */
    private void showJsConfirmDialog(String message, JsResult result) {
        AlertDialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(message)
                .setPositiveButton("确定", (dialog1, which) -> result.confirm())
                .setNegativeButton("取消", (dialog2, which) -> result.cancel())
                .setCancelable(false)
                .setOnCancelListener(dialog3 -> result.cancel())
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialog4 -> applyJsDialogButtonStyle(dialog, true));
        dialog.show();
    }

    /**
     * Both answers pass retain=false, so the origin is asked again on its next location request.
     */
    private void showGeolocationDialog(String origin, GeolocationPermissionsCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(activity, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton("允许", (dialog1, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog2, which) -> callback.invoke(origin, false, false))
                .setCancelable(false)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnShowListener(dialog3 -> applyJsDialogButtonStyle(dialog, true));
        dialog.show();
    }

    /**
     * The null checks cover a dialog that lacks that button. The negative button is coloured only
     * when the caller says it exists, which is the case for the confirm and geolocation dialogs.
     */
    private void applyJsDialogButtonStyle(AlertDialog dialog, boolean includeNegative) {
        TextView positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextColor(ContextCompat.getColor(activity, R.color.color_sys));
        }
        if (includeNegative) {
            TextView negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (negativeButton != null) {
                negativeButton.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            }
        }
    }

    /**
     * 文件选择框取消
     */
    public void disFileValueCallback() {
        // Answering null tells the page the pick was cancelled. Clearing the field afterwards
        // makes a repeated call do nothing, so the same callback is never answered twice from
        // here.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    public ValueCallback<Uri[]> getFileChooserCallback() {
        return fileChooserCallback;
    }

    public void setFileChooserCallback(ValueCallback<Uri[]> fileChooserCallback) {
        this.fileChooserCallback = fileChooserCallback;
    }
}
