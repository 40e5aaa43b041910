/*
 * Starts a square crop of a picked image on a custom crop activity. The result is a PNG written to
 * a file named by a timestamp in the user's "cache" folder.
 */
package com.android.login.crop

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import com.jalmebex.libcore.utils.FileUtil
import com.yalantis.activity.CusUCropActivity
import com.yalantis.ucrop.UCrop
import java.io.File

/**
 * Opens the crop screen for a square avatar; the result comes back to the activity under
 * UCrop.REQUEST_CROP.
 */
object CropHelper {
    @JvmStatic
    fun startCrop(source: Uri, activity: Activity) {
        // Names built from the millisecond clock give crops started at different milliseconds
        // separate files, so a later crop does not overwrite an earlier one.
        val output = Uri.fromFile(File(FileUtil.getUserFolder("cache"), "${System.currentTimeMillis()}.png"))
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.PNG)
            setCompressionQuality(90)
        }
        val intent = UCrop.of(source, output).withOptions(options).withAspectRatio(1f, 1f).getIntent(activity)
        // setClass changes only the target activity, so the source, output and options that UCrop
        // put on the intent still travel with it.
        intent.setClass(activity, CusUCropActivity::class.java)
        activity.startActivityForResult(intent, UCrop.REQUEST_CROP)
    }
}
