/*
 * Uploads a local file to the pre-signed destination carried by an OOSAliBean and reports the
 * outcome through a key/value callback. It checks the file, hands the PUT to DirectUploader, then
 * turns that uploader's callbacks into "success" with the bean's file_url or "error" with a
 * message.
 */
package com.jalmebex.libcore.tools.cos;

import android.util.Log;

import com.jalmebex.libcore.bean.OOSAliBean;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;
import com.jalmebex.libcore.tools.hsos.DirectUploader;

import java.io.File;

public class CosManager {
    private static final String TAG = "CosManager";

    /**
     * 使用 DirectUploader 将文件 PUT 到 bean 的 upload_url，结果通过 listen 回调（成功时返回 file_url）。
     */
    public static void updateFile(OOSAliBean bean, String filePath, CusKeyValueInterface listen) {
        final File file = new File(filePath);
        // Missing paths, directories and zero-length files fail at once, so no request is sent for
        // them.
        if (!file.isFile() || file.length() <= 0) {
            listen.onListenClink("error", "文件异常", "");
            return;
        }

        final String uploadUrl = bean.getUpload_url();
        final String fileUrl = bean.getFile_url();

        Log.d(TAG, "PUT upload start, file=" + filePath + ", upload_url=" + uploadUrl);

        DirectUploader.uploadFile(uploadUrl, file, new DirectUploader.UploadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(String url) {
                Log.d(TAG, "PUT upload success, file_url=" + fileUrl);
                // The uploader's url argument is ignored. The reported address is the bean's
                // file_url, or an empty string when that is null.
                listen.onListenClink("success", (fileUrl != null ? fileUrl : ""), "");
            }

            @Override
            public void onFailure(String error) {
                listen.onListenClink("error", "" + error, "");
            }
        });
    }
}
