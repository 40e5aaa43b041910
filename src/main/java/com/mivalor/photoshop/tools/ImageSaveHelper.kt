/*
 * Saves a bitmap as a JPEG into a named subfolder of the shared Pictures area, and checks storage
 * permission before the caller saves. On Android 10 and later it inserts a pending MediaStore row,
 * streams the JPEG into it, and then clears the pending flag. On older versions it goes through
 * BitMapUtils and registers the file with the gallery. A failure returns null. On the MediaStore
 * route the returned path is built from the public Pictures directory rather than read back from
 * the provider.
 */
package com.mivalor.photoshop.tools

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.jalmebex.libcore.tools.XXPermissionsTools
import com.jalmebex.libcore.utils.BitMapUtils
import com.jalmebex.libcore.utils.UIUtils
import java.io.File
import java.io.IOException

/**
 * 将位图写入公共相册下的目录；Android 10+ 使用 [android.provider.MediaStore]，
 * 更低版本使用 [com.jalmebex.libcore.utils.BitMapUtils]。
 */
object ImageSaveHelper {

    /**
     * 向用户说明后再请求存储相关权限。
     * Android 12+ 不请求存储权限，直接回调成功。
     */
    fun runWithStoragePermission(activity: Activity, tip: String, onGranted: () -> Unit) {
        // SDK_INT greater than R means API 31 and up, where no storage permission is requested and
        // onGranted runs at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            onGranted()
            return
        }
        val perms = arrayOf(
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
        )
        // If both permissions are already held, no dialog is shown.
        if (UIUtils.checkPermissionAllGranted(activity, perms)) {
            onGranted()
            return
        }
        // onGranted runs only when the result reports both granted and allGranted; on refusal
        // nothing is called.
        XXPermissionsTools.showPermissionDialog(activity, perms, tip) { granted, _, allGranted ->
            if (granted && allGranted) onGranted()
        }
    }

    /**
     * @param albumDir 相册内目录名
     * @return 保存后的文件路径；Android 10+ 为按目录拼出的路径，仅作展示
     */
    fun saveBitmapToPublicAlbum(context: Context, bitmap: Bitmap, albumDir: String): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveWithMediaStore(context, bitmap, albumDir)
        } else {
            // The millisecond stamp keeps names distinct, e.g. album "AI" with stamp 12345 gives
            // the name "AI_12345".
            val stamp = System.currentTimeMillis()
            val imgSavedPath = BitMapUtils.saveBitmapToDICM(context, bitmap, "${albumDir}_$stamp")
            BitMapUtils.saveImageToGallery(context, imgSavedPath)
            imgSavedPath
        }
    }

    private fun saveWithMediaStore(context: Context, bitmap: Bitmap, albumDir: String): String? {
        val fileName = "${albumDir}_${System.currentTimeMillis()}.jpg"
        val relativePath = Environment.DIRECTORY_PICTURES + File.separator + albumDir
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, relativePath)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }
        val resolver = context.contentResolver
        // A null insert means no row was created, so there is nothing to delete.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val out = resolver.openOutputStream(uri)
            if (out == null) {
                // Without a stream, the empty pending row is deleted so no dangling entry is left
                // behind.
                resolver.delete(uri, null, null)
                return null
            }
            // use closes the stream before the pending flag is cleared, and a failed compress
            // deletes the row so no empty image stays listed.
            val ok = out.use { stream ->
                val written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                if (!written) {
                    resolver.delete(uri, null, null)
                }
                written
            }
            if (!ok) {
                return null
            }
            // Clearing IS_PENDING after the write makes the finished image visible to other apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            }
            @Suppress("DEPRECATION")
            val gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // For example, albumDir "AI" gives Pictures/AI/AI_<millis>.jpg, which matches the
            // RELATIVE_PATH and DISPLAY_NAME written above.
            File(gallery, "$albumDir${File.separator}$fileName").absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            // Only IOException removes the partial row here; other exception types propagate to
            // the caller.
            resolver.delete(uri, null, null)
            null
        }
    }
}
