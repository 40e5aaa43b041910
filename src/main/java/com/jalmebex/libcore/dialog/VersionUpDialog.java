/*
 * Shows a new-version prompt and, on request, downloads an APK with Aria and passes it to the
 * system installer. build() must run before the dialog is shown. It wires the views, decides from
 * the force-update flag whether the close button is hidden, and registers this object as Aria's
 * download listener; the listener is unregistered on dismiss. Tapping update checks the two
 * storage permissions, then DownloadInstall starts a task whose callbacks drive the progress bar
 * and, on completion, installApk. Failure or cancel restores the button row and opens a retry
 * dialog that runs the permission check again.
 */
package com.jalmebex.libcore.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.FileUtils;
import com.jalmebex.libcore.R;
import com.jalmebex.libcore.bean.AppVersionBean;
import com.jalmebex.libcore.utils.ToastUtil;
import com.jalmebex.libcore.utils.UIUtils;

import java.io.File;
import java.util.List;

public class VersionUpDialog extends BaseDialog implements DownloadTaskListener {

    @NonNull
    private final AppVersionBean appVersionBean;
    @NonNull
    private final Activity mActivity;
    private final BtnCancelClick btnClick;
    private final String apkName = "sxscq";
    /**
     * Folder below the external storage root where the APK is saved; it ends in a separator so the
     * file name can be appended directly.
     */
    private final String fileLoad = "download/";
    private LinearLayout ll_bottom_btn;
    private RelativeLayout rl_bottom_progress;
    private TextView tv_progress, tv_content, tv_close, tv_version_tag, tv_version_up, tv_version_num;
    private ProgressBar progressBar;
    /**
     * Used for the FileProvider authority and the settings URI; build() replaces this default with
     * the running app's package name.
     */
    private String packageName = "cq.fl.sxscq";
    /**
     * Holds the update URL that initPermissions reads from appVersionBean.
     */
    private String apkPath = "";
    /**
     * Set only in build(), and only when the force-update flag is "1"; the close button is then
     * hidden.
     */
    private boolean mustUP = false;

    /**
     * Only stores the arguments; the view fields stay null until build() runs.
     */
    public VersionUpDialog(@NonNull Activity mActivity, @NonNull AppVersionBean appVersionBean, BtnCancelClick btnClick) {
        super(mActivity);
        this.mActivity = mActivity;
        this.appVersionBean = appVersionBean;
        this.btnClick = btnClick;
    }

    /**
     * Swaps the button row for the progress row and builds the target path, e.g.
     * "<root>/download/" + apkName + ".apk". It deletes any file already at that path, makes sure
     * the folder exists, and creates an Aria task whose id goes into taskId. Progress and results
     * then arrive through the listener callbacks registered in build().
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private void DownloadInstall(String apkUrl) {
        tv_progress.setText("0%");
        ll_bottom_btn.setVisibility(View.GONE);
        rl_bottom_progress.setVisibility(View.VISIBLE);

        String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + fileLoad;

        apkFilePath = downloadPath + apkName + ".apk";

        FileUtils.delete(apkFilePath);
        FileUtils.createOrExistsDir(downloadPath);

        taskId = Aria.download(this)
                .load(apkUrl)     //读取下载地址
                .setFilePath(apkFilePath)              //设置文件保存的完整路径
                .create();

    }

    /**
     * -1 means no task has been created yet; onTaskCancel cancels through Aria only when an id is
     * set.
     */
    private long taskId = -1;//下载id

    /**
     * Empty until DownloadInstall sets it; installApk does nothing unless a file exists at this
     * path.
     */
    private String apkFilePath = "";

    public static String getApkFilePath(VersionUpDialog versionUpDialog) {
        return versionUpDialog.apkFilePath;
    }

    public static Activity getActivity(VersionUpDialog versionUpDialog) {
        return versionUpDialog.mActivity;
    }

    /**
     * 申请文件读写权限并且下载
     */
    private void initPermissions() {
        apkPath = appVersionBean.getUpdateUrl();
        // The download starts only if both storage permissions are already granted; otherwise it
        // is not started here, and the permissions are requested under TAG_P_CODE_QUEST instead.
        if (UIUtils.checkPermissionAllGranted(mActivity, new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        })) {
            if (!UIUtils.isEmpty(apkPath) && apkPath.length() > 4) {
                DownloadInstall(apkPath);
            } else {
                ToastUtil.show("\u6587\u4ef6\u5730\u5740\u6709\u8bef\uff01");
            }
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, TAG_P_CODE_QUEST);

            ActivityCompat.OnRequestPermissionsResultCallback callback = (requestCode, permissions, grantResults) -> {
                if (requestCode == TAG_P_CODE_QUEST) {
                    if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.show("\u6743\u9650\u7533\u8bf7\u5931\u8d25");
                    }
                }
                if (requestCode == TAG_P_CODE) {
                    installApk(getActivity(VersionUpDialog.this), getApkFilePath(VersionUpDialog.this));
                }
            };
        }
    }

    /**
     * Request code passed when opening the unknown-sources settings page in
     * startInstallPermissionSettingActivity.
     */
    private static final int TAG_P_CODE = 10023;
    /**
     * Request code for the storage permission request in initPermissions.
     */
    private static final int TAG_P_CODE_QUEST = 1001;

    /**
     * 检查安装权限
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private boolean isHasInstallPermissionWith(Context context) {
        // A null context counts as having no permission, which in installApk leads to the settings
        // page being opened.
        if (context == null) {
            return false;
        }

        return context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 下载错误重试
     */
    private void showDialogDownloadError() {

        // The transparent background lets the custom layout supply its own shape; the layout is
        // set on the window after show().
        final AlertDialog alertDialog = new AlertDialog.Builder(mActivity).create();
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);//去掉dialog圆角
        alertDialog.show();

        if (alertDialog.getWindow() == null) {
            return;
        }

        alertDialog.setCanceledOnTouchOutside(false);
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.download_dialog_pop_alert);// 设置窗口内容为download_dialog_pop_alert中的布局

        TextView tv_titleTitle = (TextView) alertDialog.findViewById(R.id.tv_giveup);
        TextView tv_content = (TextView) alertDialog.findViewById(R.id.tv_sure);

        // Returning true consumes every key event, including back, so this dialog closes only
        // through its two buttons.
        alertDialog.setOnKeyListener((dialogInterface, i, keyEvent) -> {

            return true;
        });

        // Giving up just closes this dialog and leaves the main dialog on its button row.
        tv_titleTitle.setOnClickListener(view -> alertDialog.dismiss());

        // Retry closes this dialog first, then reruns the permission check and, if the permissions
        // are held, a new download.
        tv_content.setOnClickListener(v -> {
            alertDialog.dismiss();
            initPermissions();
        });
    }


    /**
     * 创建Intent对象，并封装应用的包名来生成跳转安装包管理应用页面的Uri，
     * 然后启动Activity（startActivityForResult(intent, TAG_P_CODE)）。
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the system page that lets this package install unknown apps; the result is tied to
        // mActivity under TAG_P_CODE.
        Uri uri = Uri.parse("package:" + packageName);
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        mActivity.startActivityForResult(intent, TAG_P_CODE);
    }


    /**
     * Call once before show(); it returns this for chaining. The width becomes 90% of
     * getWindowWidth(), e.g. 1080 gives 972. Cancel and outside-touch dismissal are both off, so
     * in optional mode tv_close is the only control here that dismisses the dialog.
     */
    @SuppressLint("SetTextI18n")
    public VersionUpDialog build() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.dialog_version_up_view, null);

        ll_bottom_btn = view.findViewById(R.id.ll_bottom_btn);
        rl_bottom_progress = view.findViewById(R.id.rl_bottom_progress);
        tv_progress = view.findViewById(R.id.tv_progress);

        tv_content = view.findViewById(R.id.tv_version_content);

        tv_close = view.findViewById(R.id.tv_close);
        tv_version_tag = view.findViewById(R.id.tv_version_tag);
        tv_version_up = view.findViewById(R.id.tv_version_up);
        progressBar = view.findViewById(R.id.tv_version_progressbar);
        tv_version_num = view.findViewById(R.id.tv_version_num);


        setContentView(view);
        getWindow().getAttributes().width = (int) (getWindowWidth() * 0.9);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Replaces the default so the FileProvider authority and the settings URI match the
        // installed app.
        packageName = getContext().getPackageName();


        // Only the exact string "1" forces the update; null or any other value keeps the optional
        // mode.
        if (appVersionBean.getForceUpdate() != null && appVersionBean.getForceUpdate().equals("1")) {
            //强制安装
            mustUP = true;
            tv_close.setVisibility(View.GONE);
        }

        // Both modes set the same title and clear the content text; only the tag text differs.
        if (mustUP) {
            tv_version_num.setText("\u6709\u65b0\u7248\u672c\u5f85\u66f4\u65b0");
            tv_content.setText("");
            tv_version_tag.setText("\u56e0\u60a8\u5f53\u524d\u7248\u672c\u8fc7\u4f4e\uff0c\u4e3a\u4fdd\u8bc1\u60a8\u80fd\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u5148\u4e0b\u8f7d\u66f4\u65b0\u7248\u672c");
        } else {
            tv_version_num.setText("\u6709\u65b0\u7248\u672c\u5f85\u66f4\u65b0");
            tv_content.setText("");
            tv_version_tag.setText("\u60a8\u5f53\u524d\u4e0d\u662f\u6700\u65b0\u7248\u672c\u54e6\n\u4e0b\u8f7d\u66f4\u65b0\u7248\u672c\u4f7f\u7528\u4f53\u9a8c\u4f1a\u66f4\u597d\u54e6~");
        }

        // Close always reports true to the listener, which may be null, before dismissing.
        tv_close.setOnClickListener(v -> {
            if (btnClick != null)
                btnClick.onClick(true);
            dismiss();
        });

        tv_version_up.setOnClickListener(v -> {
            // Ignores taps that UIUtils.isFastClick() flags, so a quick double tap does not run
            // the permission check and download twice.
            if (UIUtils.isFastClick()) {
                return;
            }

            initPermissions();
        });

        // Pairs with the register call below, so Aria stops sending callbacks to this dialog's
        // views once it is closed.
        setOnDismissListener(dialogInterface -> {
            Aria.download(this).unRegister();
        });

        // Registers this object so Aria delivers the DownloadTaskListener callbacks for downloads
        // created through Aria.download(this).
        Aria.download(this).register();


        return this;
    }


    /**
     * 安装app
     *
     * @param context context
     * @param apkPath apk 路径
     */
    public void installApk(Context context, String apkPath) {
        // Does nothing on null input or when no file exists at the path.
        if (context == null || apkPath == null) {
            return;
        }
        File file = new File(apkPath);
        if (file.exists()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is set because the context may be any Context, not only an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                Log.d("installApk", "installApk3");

                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The file is shared through a content URI with authority packageName +
                // ".fileprovider", e.g. "com.example.app.fileprovider". getUriForFile throws if
                // the file lies outside the provider's configured paths, which lands in the catch
                // block.
                Uri fileUri = FileProvider.getUriForFile(context, packageName + ".fileprovider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");

                final PackageManager packageManager = context.getPackageManager();
                //定义了该意图信息的Activity组件理应满足指定的过滤信息，返回的list中包含了所有满足过滤要求的Activity
                List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                // Grants read and write access on the URI to every activity that can handle the
                // install intent, in addition to the read flag already on the intent.
                for (ResolveInfo resolveInfo : resolveInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }


                Log.d("installApk", "installApk5");

                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    boolean install = isHasInstallPermissionWith(context);
                    if (!install) {
                        //跳转至允许安装未知来源设置页面
                        startInstallPermissionSettingActivity();
                    }
                }
            }
        }
    }

    /**
     * Waiting, preparation, resume, start and no-breakpoint events leave the UI unchanged.
     */
    @Override
    public void onWait(DownloadTask task) {

    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {

    }

    @Override
    public void onTaskResume(DownloadTask task) {

    }

    @Override
    public void onTaskStart(DownloadTask task) {

    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // getPercent() drives both the label and the bar, e.g. 42 shows "42%" and sets the bar to
        // 42.
        int progress = task.getPercent();//当前进度
        tv_progress.setText(progress + "%");
        progressBar.setProgress(progress);
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        // A stop only shows a toast; the progress row stays visible.
        ToastUtil.show("\u4e0b\u8f7d\u6682\u505c");
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        // Resets the UI the same way as a failure and shows the retry dialog, then cancels the
        // task by id if one was created.
        ToastUtil.show("\u6587\u4ef6\u5f02\u5e38\uff0c\u91cd\u65b0\u4e0b\u8f7d");

        tv_progress.setText("0%");
        ll_bottom_btn.setVisibility(View.VISIBLE);
        rl_bottom_progress.setVisibility(View.GONE);

        showDialogDownloadError();

        if (taskId != -1) {
            Aria.download(this).load(taskId).cancel();
        }
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // Restores the button row and a 0% label, then offers a retry; the failed task is not
        // cancelled here.
        tv_progress.setText("0%");
        ll_bottom_btn.setVisibility(View.VISIBLE);
        rl_bottom_progress.setVisibility(View.GONE);

        showDialogDownloadError();
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // Fills the bar and hands the saved path to installApk, with mActivity as the context.
        tv_progress.setText("100%");
        progressBar.setProgress(100);
        installApk(mActivity, apkFilePath);
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    /**
     * Callback for the close button; this class always passes true.
     */
    public interface BtnCancelClick {
        void onClick(boolean isCodeLogin);
    }
}
