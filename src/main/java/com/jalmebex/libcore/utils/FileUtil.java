/*
 * Static helpers that resolve app storage folders, create them when needed, and copy, save, move
 * or classify files in them. Most paths are built in layers: internal files dir or external app
 * dir, then APP_FOLDER_NAME, then a per-user folder from UIUtils.getUserID(). Context always comes
 * from AppContext.getInstance().getContext(). The Bitmap savers write on a new thread, report the
 * saved path through CusKeyValueInterface, and then recycle the bitmap.
 */
package com.jalmebex.libcore.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jalmebex.libcore.AppContext;
import com.jalmebex.libcore.interfier.CusKeyValueInterface;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class FileUtil {

    /**
     * 复制assets下的文件到本地缓存目录
     */
    private void copyAssetsToCache(String fileName) {
        // Copies the asset into the cache dir, overwriting any file of that name; an IOException
        // is only printed, so the caller gets no result.
        AssetManager assetManager = AppContext.getInstance().getContext().getAssets();
        try {
            File cacheDir = AppContext.getInstance().getContext().getCacheDir();
            File outFile = new File(cacheDir, fileName);
            InputStream is = assetManager.open(fileName);
            OutputStream os = new FileOutputStream(outFile);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) != -1) {
                os.write(buffer, 0, length);
            }
            is.close();
            os.flush();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝文件
     */
    public static String copyAssetsToCacheIfNotExists(String fileName) {
        // Returns the cached copy's path, or "" when there is no context or the copy fails.
        Context context = AppContext.getInstance().getContext();
        if (context == null) {
            return "";
        }

        AssetManager assetManager = context.getAssets();
        File cacheDir = context.getCacheDir();
        File destFile = new File(cacheDir, fileName);

        // An existing cache file is returned as it is, with no content check, so a changed asset
        // only reaches the cache after the old file is deleted.
        if (!destFile.exists()) {
            try {
                InputStream is = assetManager.open(fileName);
                OutputStream os = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) != -1) {
                    os.write(buffer, 0, length);
                }
                is.close();
                os.flush();
                os.close();
                return destFile.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return destFile.getPath();
        }
        return "";
    }
    // -------------------拍照图片保存路径
    public static final String IMAGE_PATH_CAMERA = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "Camera" + File.separator;

    /**
     * Public and not final, so reassigning it changes every folder path derived later.
     */
    public static String APP_FOLDER_NAME = ".photoshopBox";//文件夹名称


    /**
     * Creates the same folder that getSDFileFolderPath returns, without returning it.
     */
    public static void createSDFileFolderPath() {
        FileUtils.createOrExistsDir(getAppSDPath() + File.separator + APP_FOLDER_NAME);//创建文件夹
    }

    public static void createSysFileFolderPath() {
        FileUtils.createOrExistsDir(getAppDataPath() + File.separator + APP_FOLDER_NAME);//创建文件夹

    }

    public static String getSysFileFolderPath() {
        // Internal files dir plus APP_FOLDER_NAME, created if missing and then returned.
        String fileFolder = getAppDataPath() + File.separator + APP_FOLDER_NAME;
        File file = new File(fileFolder);
        if (!file.exists()) {
            FileUtils.createOrExistsDir(fileFolder);//创建文件夹
        }
        return fileFolder;
    }

    /**
     * SD卡所在目录
     *
     * @return
     */
    public static String getSDFileFolderPath() {
        // Same layout as getSysFileFolderPath, but rooted at getAppSDPath(), so it follows the
        // mounted/unmounted fallback.
        String fileFolder = getAppSDPath() + File.separator + APP_FOLDER_NAME;
        File file = new File(fileFolder);
        if (!file.exists()) {
            FileUtils.createOrExistsDir(fileFolder);//创建文件夹
        }
        return fileFolder;
    }

    public static String getAppDataPath() {
        return AppContext.getInstance().getContext().getFilesDir().getPath();
    }

    public static String getAppSDPath() {
        // When external storage is not MEDIA_MOUNTED, the app's internal files dir stands in;
        // otherwise the app-specific external dir of type "SD" is used.
        String sdStatus = Environment.getExternalStorageState();
//检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            // SD卡不存在转换为内存存放
            return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
        } else {
            return AppContext.getInstance().getContext().getExternalFilesDir("SD").toString();
        }
    }

    /**
     * Same result as getDownloadPath: the public Downloads folder when storage is mounted, else
     * the internal files dir.
     */
    public static String getAppDownLoadPath() {
        String sdStatus = Environment.getExternalStorageState();
//检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        }
    }


    /**
     * 获取系统-下载文件夹路径
     *
     * @return 文件夹路径
     */
    public static String getDownloadPath() {
        String sdStatus = Environment.getExternalStorageState();
//检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();
        }
    }

    /**
     * Public DCIM folder when mounted, else the internal files dir, so callers may get a private
     * folder.
     */
    public static String getDCIMPath() {
        String sdStatus = Environment.getExternalStorageState();
//检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        }
    }

    /**
     * Public Movies folder, with the same internal fallback as the other public-folder getters.
     */
    public static String getMoviesSDPath() {
        String sdStatus = Environment.getExternalStorageState();
//检测sd是否可用
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return AppContext.getInstance().getContext().getFilesDir().getAbsolutePath();
        } else {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString();
        }
    }

    /**
     * 保存BASE64数据作为媒体文件
     *
     * @param str
     * @param fileName
     * @param ckvi
     */
    public static void saveBase64ToDICM(String str, String fileName, CusKeyValueInterface ckvi) {
        // Reports through ckvi: "success" with the absolute path, or "error" with empty strings
        // for empty input, bad Base64 or a write failure.
        try {
            if (UIUtils.isEmpty(str)) {
                ckvi.onListenClink("error", "", "");
                return;
            }
            // Strips a data-URL prefix such as "data:image/png;base64,"; input without a prefix
            // passes unchanged. Invalid Base64 throws, and the outer catch reports "error".
            byte[] base64Str = Base64.decode(str.replaceFirst("data:image/\\w+;base64,", ""), Base64.DEFAULT);
            // Written straight into the DCIM folder (or its internal fallback), which is not
            // created here; a same-named file is overwritten.
            File file = new File(getDCIMPath(), fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file);) {
                fileOutputStream.write(base64Str);
                fileOutputStream.flush();
                // Success is reported inside the try-with-resources block, before the stream is
                // closed.
                ckvi.onListenClink("success", "" + file.getAbsolutePath(), "");
            } catch (IOException e) {
                e.printStackTrace();
                ckvi.onListenClink("error", "", "");
            }
        } catch (Exception e) {
            ckvi.onListenClink("error", "", "");
        }
    }

    /**
     * 获取系统-DCIM照片裁剪存放路径
     *
     * @return 文件夹路径
     */
    public static String getPICDICMFolder() {
        // Ensures the DCIM path exists before returning it.
        String path = getDCIMPath();
        FileUtils.createOrExistsDir(path);//创建文件夹
        return path;
    }

    /**
     * 获取系统-下载文件夹路径
     *
     * @return 文件夹路径
     */
    public static String getUserDICMFolder() {
        // Resolves the download folder, not DCIM, and creates it if missing.
        String path = getDownloadPath();
        FileUtils.createOrExistsDir(path);//创建文件夹
        return path;
    }

    private static boolean hasSDWritePermission(Context context) {
        try {
            // True only when external storage is mounted and WRITE_EXTERNAL_STORAGE is granted;
            // any exception, such as a null context, is logged and counts as false.
            return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) && (ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            LogUtils.e(e);
            return false;
        }
    }

    public static boolean isCanUseSD(Context context) {
        return hasSDWritePermission(context);
    }

    /**
     * 获取当前用户私有目录
     *
     * @return
     */
    public static String getUserRootSDFolder() {
        // For user ID "42" this gives "<SD folder>/42", created if missing.
        String folderPath = getSDFileFolderPath() + File.separator + UIUtils.getUserID();
        FileUtils.createOrExistsDir(folderPath);//创建文件夹
        return folderPath;
    }

    /**
     * 压缩文件存放位置
     *
     * @return
     */
    public static String getSysCompressFilePath() {
        // The user ID is repeated with no separator before "compress": ID "42" gives "<SD
        // folder>/42/42compress".
        String folderPath = getUserRootSDFolder() + File.separator + UIUtils.getUserID() + "compress";
        FileUtils.createOrExistsDir(folderPath);//创建文件夹
        return folderPath;
    }

    /**
     * 获取当前用户私有缓存目录
     *
     * @return
     */
    public static String getUserFolderCache() {
        // Same pattern as the compress folder: ID "42" gives "<SD folder>/42/42cache".
        String folderPath = getUserRootSDFolder() + File.separator + UIUtils.getUserID() + "cache";
        FileUtils.createOrExistsDir(folderPath);//创建文件夹
        return folderPath;
    }

    /**
     * 创建用户文件路径
     */
    public static String createUserFolder(String path) {
        // The path is appended right after the user ID: "photos" gives ".../42/42photos", so a
        // separate folder level needs a leading separator in path.
        String folderPath = getUserRootSDFolder() + File.separator + UIUtils.getUserID() + path;
        FileUtils.createOrExistsDir(folderPath);//创建文件夹
        return folderPath;
    }

    /**
     * 获取用户文件路径
     */
    public static String getUserFolder(String path) {
        // Identical to createUserFolder; it creates the folder too.
        String folderPath = getUserRootSDFolder() + File.separator + UIUtils.getUserID() + path;
        FileUtils.createOrExistsDir(folderPath);//创建文件夹
        return folderPath;
    }


    /**
     * 获取需要压缩文件
     *
     * @param bitmap
     * @return
     */
    public static String getCompressFilePath(Bitmap bitmap) {
        // Null when the bitmap is empty or BitMapUtils.compressImageToFile yields no file.
        if (!UIUtils.isEmpty(bitmap)) {
            File file = BitMapUtils.compressImageToFile(bitmap);
            if (!UIUtils.isEmpty(file)) {
                return file.getPath();
            }
        }
        return null;
    }

    /**
     * 获取系统目录下的自定义文件夹路径
     */
    public static String getSysCusFolder(String path) {
        // Subfolder of the internal APP_FOLDER_NAME folder, created if missing.
        String folderPath = getSysFileFolderPath() + File.separator + path;
        File file = new File(folderPath);
        if (!file.exists()) {
            FileUtils.createOrExistsDir(folderPath);//创建文件夹
        }
        return folderPath;
    }

    /**
     * 刷新媒体库
     *
     * @param path
     */
    public static String insertImageToSystem(String path) {
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        AppContext.getInstance().getContext().sendBroadcast(scannerIntent);
        return path;
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    public static String getCacheDirPath() {
        Context context = AppContext.getInstance().getContext();
        // getExternalCacheDir() returns null when external storage is unavailable, so the internal
        // cache dir is used instead; both get an "other" subfolder.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        String cache = cacheDir.getPath() + File.separator + "other";
        if (!new File(cache).exists()) {
            FileUtils.createOrExistsDir(cache); //创建文件夹
        }
        return cache;
    }

    /**
     * 保存图片到用户目录，使用指定文件名
     *
     * @param folderName
     * @param fileName
     * @param temp
     * @param extension
     * @param listen
     */
    public static void saveCusPicToLocal(String folderName, String fileName, Bitmap temp, String extension, CusKeyValueInterface listen) {
        // A null bitmap returns silently, and the listener is never called.
        if (temp == null) {
            return;
        }
        // Target is getUserFolder(folderName) + "/" + fileName + "." + extension; an existing file
        // is overwritten.
        final String f = getUserFolder(folderName) + File.separator + fileName + "." + extension;
        final String fp = folderName;
        // The write runs on a new thread, so this method returns before the file exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream fos = null;
                try {
                    fos = new BufferedOutputStream(new FileOutputStream(f));
                    // PNG only when extension is exactly "png" (case-sensitive; "PNG" gives JPEG).
                    // Quality 100 matters only for JPEG, since PNG is lossless.
                    temp.compress("png".equals("" + extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    if (listen != null) {
                        // The listener runs on the worker thread, after the stream is flushed and
                        // closed.
                        listen.onListenClink(fp + "", f + "", "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The bitmap is recycled on success and failure alike, so the caller must not
                    // draw or reuse it after this call.
                    if (temp != null) {
                        temp.recycle();
                    }
                }
            }
        }).start();
    }

    /**
     * 保存图片到用户目录，以时间戳命名
     *
     * @param folderName
     * @param temp
     * @param extension
     * @param listen
     */
    public static void savePicToLocal(String folderName, Bitmap temp, String extension, CusKeyValueInterface listen) {
        if (temp == null) {
            return;
        }
        // The name is the current time in milliseconds plus the extension, e.g. "<millis>.jpg";
        // otherwise it works like saveCusPicToLocal.
        final String f = getUserFolder(folderName) + File.separator + System.currentTimeMillis() + "." + extension;
        final String fp = folderName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream fos = null;
                try {
                    fos = new BufferedOutputStream(new FileOutputStream(f));
                    temp.compress("png".equals("" + extension) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.close();
                    if (listen != null) {
                        // The listener gets folderName as the key and the full file path as the
                        // value, on the worker thread.
                        listen.onListenClink(fp + "", f + "", "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (temp != null) {
                        temp.recycle();
                    }
                }
            }
        }).start();
    }

    /**
     * Creates IMAGE_PATH_CAMERA with mkdirs when missing, ignoring its result, and returns the
     * absolute path with a trailing separator.
     */
    public static String setCameraFileCatalog() {
        // ---存储拍照图片的目录
        String targetPath = IMAGE_PATH_CAMERA;
        File file = new File(targetPath);
        if (!file.exists()) {
            // 按照指定的路径创建文件夹
            file.mkdirs();
        }
        return file.getAbsolutePath() + File.separator;
    }

    /**
     * 保存图片到本地
     *
     * @param temp
     */
    public static void savePicToLocal(Bitmap temp, CusKeyValueInterface listen) {
        if (temp == null) {
            return;
        }
        // Always PNG in the camera folder; the listener's first argument is empty.
        final String f = setCameraFileCatalog() + String.valueOf(System.currentTimeMillis()) + ".png";
        new Thread(new Runnable() {
            @Override
            public void run() {
                BufferedOutputStream fos = null;
                try {
                    fos = new BufferedOutputStream(new FileOutputStream(f));
                    temp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.close();
                    if (listen != null) {
                        listen.onListenClink("", f + "", "");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (fos != null) {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (temp != null) {
                        // Recycled in every case, as in the other savers.
                        temp.recycle();
                    }
                }
            }
        }).start();
    }

    /**
     * @param path 删除文件
     */
    public static void deleteFileOnPath(String path) {
        // Only regular files with nonzero length are deleted, on a background thread, and the
        // result is ignored; empty files, directories and missing paths are left alone.
        File file = new File(path);
        if (file.isFile()) {
            if (file.length() > 0) {
                new Thread(() -> file.delete()).start();
            }
        }
    }

    /**
     * 规则化显示存储容量。
     *
     * @param size
     * @return
     */
    public static String formatStorageSize(int size) {
        // Input is in MB with a decimal factor of 1000: 999 gives "999 MB", and 1536 gives 1.536
        // and then "1.5 GB". String.format uses the default locale, so the decimal mark may be a
        // comma.
        if (size < 1000) {
            return String.format("%d MB", size);
        }
        double result = (double) size / (double) 1000;
        return String.format("%.1f GB", result);
    }


    public static boolean isImgFile(String path) {
        // A file's extension, or a MIME type such as "image/*" or "image/png", decides the type.
        if (hasType(path, "jpg", "gif", "jpeg", "png") || path.startsWith("image")) {
            return true;
        }
        return false;
    }

    public static boolean isVideoFile(String path) {
        // Matched against the text after the last dot, case-sensitively, so "clip.MP4" is not a
        // video.
        if (hasType(path, "mp4", "3gp", "mov", "m3u8", "flv", "mpg", "rmvb", "avi", "mepg", "webm")) {
            return true;
        }
        return false;
    }

    public static boolean isAudioFile(String path) {
        // Same matching rule as the other type checks.
        if (hasType(path, "mp3", "flac", "ape", "wav", "aac", "ogg", "wma")) {
            return true;
        }
        return false;
    }

    /** Whether the file's extension, or a MIME type's subtype, is one of the types. */
    private static boolean hasType(String path, String... types) {
        // Only the part after the last '/' is examined: "/a/b.mp4" gives "mp4", and "image/jpeg"
        // has no dot, so "jpeg" is compared whole. A null path throws here.
        return Arrays.asList(types).contains(getExtensionName(path.substring(path.lastIndexOf('/') + 1)));
    }

    public static String getFileSelectType(String path) {
        if (path == null) {
            return "other";
        }
        // The checks run in order and a later match wins: "images/clip.mp4" starts with "image"
        // but ends in mp4, so it is "video".
        String type = "other";
        if (isImgFile(path)) {
            type = "image";
        }
        if (isVideoFile(path)) {
            type = "video";
        }
        if (isAudioFile(path)) {
            type = "audio";
        }
        return type;
    }

    public static String getFilesPath(Context context) {
        // "mounted" is the value of MEDIA_MOUNTED. The external app dir is used when storage is
        // mounted or not removable; otherwise the internal files dir is used.
        return "mounted".equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ? context.getExternalFilesDir(null).getPath() : context.getFilesDir().getPath();
    }

    /**
     * Uses FileProvider to get {@link Uri} for image file.
     *
     * @param context is required in {@link FileProvider#getUriForFile} underhood.
     * @param image   {@link File} which {@link Uri} will be obtained.
     * @return Uri of given {@code image}, {@code null} if any error occurs.
     */
    @Nullable
    public static Uri getUri(@NonNull Context context, @Nullable File image) {
        // The authority must match a FileProvider declared in the manifest; a null file or any
        // failure gives null.
        if (image != null) {
            try {
                return FileProvider.getUriForFile(
                        context, "com.example.photoshop.fileprovider", image);
            } catch (Exception e) {
                // FileProvider throws IllegalArgumentException for files outside the configured paths
                return null;
            }
        }
        return null;
    }

    /**
     * 重命名文件
     *
     * @param oldFilePath 旧文件
     * @param newFilePath 新文件
     */
    public static boolean renameFile(String oldFilePath, String newFilePath) {
        // False for empty paths or an existing target; otherwise the result of File.renameTo,
        // which cannot move across filesystems.
        if (TextUtils.isEmpty(oldFilePath)) {
            return false;
        }
        if (TextUtils.isEmpty(newFilePath)) {
            return false;
        }
        File oldFile = new File(oldFilePath);
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            return false;//已经有同名文件
        } else {
            return oldFile.renameTo(newFile);
        }
    }

    public static String getFileNameNoEx(String filename) {
        // Drops the directory, then everything from the last dot: "a/b.tar.gz" gives "b.tar", and
        // ".hidden" gives "" because its dot is at index 0.
        String file = FileUtils.getFileName(filename);
        if ((file != null) && (file.length() > 0)) {
            int dot = file.lastIndexOf('.');
            if ((dot > -1) && (dot < (file.length()))) {
                return file.substring(0, dot);
            }
        }
        return file;
    }


    //获取文件类型后缀
    public static String getExtensionName(String filename) {
        // Text after the last dot; with no dot or a trailing dot the input comes back unchanged:
        // "a.png" gives "png", "readme" gives "readme", "a." gives "a.".
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    public static byte[] streamToBytes(InputStream input) {
        // Reads to end of stream and returns what it collected; an IOException is swallowed, so a
        // partial array may come back. The input is not closed, so the caller owns it.
        ByteArrayOutputStream boutput = new ByteArrayOutputStream(1024);
        byte[] b = new byte[1024];
        int len = 0;
        try {
            while ((len = input.read(b)) >= 0) {
                boutput.write(b, 0, len);
            }
        } catch (IOException e) {
        }
        return boutput.toByteArray();
    }

    /**
     * 文件移动到另一个文件夹下
     *
     * @param sourcePath
     * @param targetPath
     * @throws IOException
     */
    public static void moveFile(String sourcePath, String targetPath) throws IOException {
        // Moves by copying and then deleting, not by renaming, so it works across filesystems.
        File sourceFile = new File(sourcePath);
        File targetFile = new File(targetPath);

        if (sourceFile.isDirectory()) {
            throw new IOException("Source is a directory");
        }

        if (!sourceFile.exists()) {
            throw new IOException("Source file does not exist");
        }

        if (targetFile.exists()) {
            throw new IOException("Destination file already exists");
        }

        // Both streams are closed before the source is deleted.
        try (InputStream in = new FileInputStream(sourceFile);
             OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        // 删除源文件
        if (!sourceFile.delete()) {
            throw new IOException("Failed to delete original file");
        }
    }
}
