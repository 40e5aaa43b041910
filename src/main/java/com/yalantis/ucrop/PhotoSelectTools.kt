/*
 * Wraps PictureSelector gallery and camera screens, a UCrop-based crop step and Luban compression
 * behind static entry points that report image file paths to a CusPhotoInterface or a plain
 * callback. Cropping entry points first store a listener in the shared static photoCorpListen,
 * then open the picker with a crop engine that starts CusUCropActivity; the picker's own result
 * callbacks in those flows are empty, so within this file the cropped path can only reach the
 * caller through photoCorpListen. Entry points without cropping turn the picker's LocalMedia
 * results into realPath lists and call the listener directly. Every picker screen shares one
 * permission interceptor that checks or requests storage permissions depending on the API level
 * and on whether read or write access is asked for. Camera and gallery flows started from
 * cusRadioPhotoEndCrop or showPhotoOrCamera also require UIUtils.isAgreeXY() and the relevant
 * permissions first.
 */
package com.yalantis.ucrop

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.entity.LocalMedia
import com.jalmebex.libcore.config.AppConfig
import com.jalmebex.libcore.dialog.ToastTipDialog
import com.jalmebex.libcore.interfier.CusValueInterface
import com.jalmebex.libcore.tools.GlideEngine
import com.jalmebex.libcore.tools.XXPermissionsTools
import com.jalmebex.libcore.utils.FileUtil
import com.jalmebex.libcore.utils.ToastUtil
import com.jalmebex.libcore.utils.UIUtils
import com.yalantis.activity.CusUCropActivity
import com.yalantis.ucrop.callback.CusPhotoCropInterface
import com.yalantis.ucrop.callback.CusPhotoInterface
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.engine.CropFileEngine
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File

/**
 * Has no instance members; every entry point and both crop engines live in the companion object
 * and are reached through the class.
 */
class PhotoSelectTools {

    companion object {
        @JvmField
        var photoCorpListen: CusPhotoCropInterface? = null
        /**
         * Opens an image-only gallery with no camera tile, cropping each pick through
         * cusImageFileCropEngine at ratioX:ratioY. It uses single-select mode when isSingle is
         * true, caps both image and video counts at maxNum, preselects list, and hands the picker
         * result to callback.
         */
        fun cusSelectPhotoEndCorpXY(
            context: Activity,
            callback: OnResultCallbackListener<LocalMedia>?,
            mimeType: Int,
            maxNum: Int,
            isSingle: Boolean,
            ratioX: Float,
            ratioY: Float,
            list: List<LocalMedia>? = null
        ) {
            // 进入相册 自定义裁剪
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectedData(list)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(cusImageFileCropEngine(context, ratioX, ratioY))
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept) // 自定义权限拦截器
                .forResult(callback)
        }

        // 权限
        private val pictureSelectorPermissionIntercept = object : OnPermissionsInterceptListener {
            // Answers the picker's "already granted?" question without showing any UI. Which rule
            // applies depends on whether READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE or neither
            // appears in the requested array, and a false result makes the picker call
            // requestPermission next.
            override fun hasPermissions(fragment: Fragment, permissionArray: Array<String>): Boolean {
                // A fragment that is not attached has no context, so the answer is "not granted".
                val context: Context = fragment.context ?: return false
                val readGranted = permissionArray.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                val writeGranted = permissionArray.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (readGranted) {
                    // Requires every entry in AppConfig.PHOTO_PERMISSIONS, not only the ones the
                    // picker asked for, so a partial photo grant counts as missing.
                    val picturePermissionGranted =
                        UIUtils.checkPermissionAllGranted(context, AppConfig.PHOTO_PERMISSIONS)
                    if (!picturePermissionGranted) {
                        return false
                    }
                    // Above Android P (API 29 and up) write access is never checked. On API 28 or
                    // lower with both READ and WRITE requested, WRITE must also be granted; with
                    // only READ requested the photo check alone decides.
                    return if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                        true
                    } else if (writeGranted) {
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    } else {
                        true
                    }
                } else if (writeGranted) {
                    // A write-only request is reported granted without any check above Q (API 30
                    // and up); on API 29 or lower the real WRITE grant decides.
                    return Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ||
                            ContextCompat.checkSelfPermission(
                                context,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ) == PackageManager.PERMISSION_GRANTED
                } else {
                    // For any other set, each requested permission must be granted. An empty array
                    // never enters the loop and yields true.
                    for (per in permissionArray) {
                        if (ContextCompat.checkSelfPermission(
                                context,
                                per
                            ) != PackageManager.PERMISSION_GRANTED
                        ) {
                            return false
                        }
                    }
                    return true
                }
            }

            // Requests permissions using the same three branches as hasPermissions. Every path
            // ends in exactly one call.onCall, passing the original array back with the final
            // granted flag.
            override fun requestPermission(
                fragment: Fragment,
                permissionArray: Array<String>,
                call: OnRequestPermissionListener
            ) {
                // With no host activity nothing can be requested, so the picker is told "denied"
                // at once instead of waiting for a callback.
                val activity: FragmentActivity = fragment.activity ?: run {
                    call.onCall(permissionArray, false)
                    return
                }
                val readGranted = permissionArray.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                val writeGranted = permissionArray.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                if (readGranted) {
                    val picturePermissionGranted =
                        UIUtils.checkPermissionAllGranted(activity, AppConfig.PHOTO_PERMISSIONS)
                    // If the photo set is already granted, it skips straight to the write step and
                    // no photo prompt is shown.
                    if (picturePermissionGranted) {
                        finishPictureSelectorReadWriteRequest(activity, permissionArray, call)
                    } else {
                        // Otherwise photo permissions are requested first, and the write step runs
                        // only after they are all granted.
                        XXPermissionsTools.permissionPhotoCheck(activity) { isAllGranted ->
                            if (isAllGranted) {
                                finishPictureSelectorReadWriteRequest(activity, permissionArray, call)
                            } else {
                                call.onCall(permissionArray, false)
                            }
                        }
                    }
                } else if (writeGranted) {
                    // A write-only request is delegated, and its granted flag is passed through
                    // unchanged.
                    XXPermissionsTools.permissionWriteCheck(activity) { isAllGranted: Boolean ->
                        call.onCall(permissionArray, isAllGranted)
                    }
                } else {
                    // Any other permissions are requested exactly as the picker listed them.
                    XXPermissions.with(activity)
                        .permission(*permissionArray)
                        .request(object : OnPermissionCallback {
                            // Any denial reports false, whether or not doNotAskAgain is set.
                            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                                call.onCall(permissionArray, false)
                            }

                            // isAll is false on a partial grant, so a partial grant also reaches
                            // the picker as "denied".
                            override fun onGranted(permissions: MutableList<String>, isAll: Boolean) {
                                call.onCall(permissionArray, isAll)
                            }
                        })

                }
            }

            // Second stage of a READ request, run once the photo permissions are held. It adds a
            // WRITE request only when one is still needed.
            private fun finishPictureSelectorReadWriteRequest(
                activity: Activity,
                permissions: Array<String>,
                call: OnRequestPermissionListener
            ) {
                // WRITE matters only on API 28 or lower and only if it was requested. For example,
                // on API 29 needWrite is false, so writeGranted is true and the picker gets true
                // at once.
                val needWrite = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P &&
                        permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val writeGranted = !needWrite || ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                if (writeGranted) {
                    call.onCall(permissions, true)
                } else {
                    // A missing write grant is requested, and the picker receives whatever result
                    // that request returns.
                    XXPermissionsTools.permissionWriteCheck(activity) { isAllGranted: Boolean ->
                        call.onCall(permissions, isAllGranted)
                    }
                }
            }
        }


        /**
         * 压缩图片
         */
        fun compressPic(activity: Context, picPath: String?, size: Int = 800, listen: CusValueInterface) {
            // A null or empty path shows a toast and answers with an empty string, so the listener
            // is still called once and no compression starts.
            if (UIUtils.isEmpty(picPath)) {
                ToastUtil.show("文件异常")
                listen.onListenClink("")
                return
            }
            // When AppConfig.WRITE_PERMISSIONS is not fully granted on API 29 or lower, write
            // access is requested first and compression is launched from inside the request
            // callback. On API 30 and up execution falls through to the direct compression below.
            if (!UIUtils.checkPermissionAllGranted(activity, AppConfig.WRITE_PERMISSIONS)) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                    XXPermissionsTools.permissionWriteCheck(activity) { isAllGranted: Boolean ->
                        // 开启压缩
                        Luban.with(activity)
                            .load(picPath)
                            .ignoreBy(size)
                            .setTargetDir(FileUtil.getCacheDirPath())
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {}
                                // Success returns the path of the compressed copy written under
                                // FileUtil.getCacheDirPath().
                                override fun onSuccess(index: Int, compressFile: File) {
                                    listen.onListenClink(compressFile.getPath())
                                }

                                // On a compression error the caller gets the original picPath
                                // back, so it always receives some path.
                                override fun onError(index: Int, e: Throwable) {
                                    listen.onListenClink(picPath)
                                }
                            }).launch()
                    }
                    // Returning here stops the unconditional compression below from starting a
                    // second time.
                    return
                }
            }
            // 开启压缩
            Luban.with(activity)
                .load(picPath)
                .ignoreBy(size)
                .setTargetDir(FileUtil.getCacheDirPath())
                .setCompressListener(object : OnCompressListener {
                    // Same setup as the branch above. ignoreBy(size) tells Luban to leave images
                    // under size kilobytes (800 by default) as they are.
                    override fun onStart() {}
                    override fun onSuccess(index: Int, compressFile: File) {
                        listen.onListenClink(compressFile.getPath())
                    }

                    override fun onError(index: Int, e: Throwable) {
                        listen.onListenClink(picPath)
                    }
                }).launch()
        }


        /**
         * 独立 多选
         * 完成选择裁剪
         */
        fun cusRadioPhotoEndCrop(
            activity: Activity,
            isCamera: Boolean, maxNum: Int, ratioX: Float, ratioY: Float, listen: CusPhotoInterface
        ) {
            // 裁剪回调方法声明
            photoCorpListen = object : CusPhotoCropInterface {
                // The listener is stored before any permission or protocol check, so it is already
                // replaced even if no screen opens. It wraps the single cropped path in a
                // one-element list. The second argument depends only on maxNum: for example,
                // maxNum 9 gives false even though exactly one path is delivered.
                override fun onListenCorpClink(resultPath: String) {
                    val paths = ArrayList<String>()
                    paths.add(resultPath)
                    // 回调
                    listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                }
            }
            // protocol
            if (UIUtils.isAgreeXY()) {
                // Camera branch: the camera opens at once only when every entry in
                // AppConfig.CAMERA_PERMISSIONS is already granted.
                if (isCamera) {
                    // 相机
                    if (UIUtils.checkPermissionAllGranted(activity, AppConfig.CAMERA_PERMISSIONS)) {
                        // 直接跳转
                        selectCameraCorpCusXY(activity, isCamera, maxNum, ratioX, ratioY, listen)
                    } else {
                        // 存在未授权权限
                        val dialog = ToastTipDialog(
                            activity,
                            "在您使用相机功能时，需要您授权同意相机权限及文件读写权限，主要用于拍照保存图片并预览。"
                        )
                        // The explanation dialog stays up while the system request is pending and
                        // is closed in both result callbacks.
                        dialog.show()
                        XXPermissions.with(activity)
                            .permission(*AppConfig.CAMERA_PERMISSIONS)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    // After the library's default denial handling, the dialog is
                                    // dismissed and a toast is shown; the camera is not opened.
                                    super.onDenied(permissions, doNotAskAgain)
                                    dialog.close()
                                    ToastUtil.show("相机或文件读写权限已被永久拒绝，请手动设置授权后使用")
                                }

                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    isAll: Boolean
                                ) {
                                    dialog.close()
                                    // A partial grant shows a toast and does not open the camera.
                                    if (isAll) {
                                        // 开启相机
                                        selectCameraCorpCusXY(
                                            activity,
                                            isCamera,
                                            maxNum,
                                            ratioX,
                                            ratioY,
                                            listen
                                        )
                                    } else {
                                        ToastUtil.show("请开启相机或文件读写权限")
                                    }
                                }
                            })
                    }
                } else {
                    // 相册
                    XXPermissionsTools.permissionPhotoCheck(activity) { isAllGranted ->
                        if (isAllGranted) {
                            // isCamera is false on this branch, so goSelectPhotoEndCrop opens the
                            // cropping gallery rather than the camera.
                            goSelectPhotoEndCrop(activity, isCamera, maxNum, ratioX, ratioY, listen)
                        } else {
                            // On denial only the lambda returns; nothing is shown and the listener
                            // is never called.
                            return@permissionPhotoCheck
                        }
                    }
                }
            } else {
                // protocol
                ToastUtil.show("您未同意用户协议及隐私政策，该功能使用受限。可登录同意用户协议后使用。")
            }
        }

        /**
         * 独立 选择完成裁剪
         */
        fun goSelectPhotoEndCrop(
            activity: Activity,
            isCamera: Boolean, maxNum: Int, ratioX: Float = 1F, ratioY: Float = 1F, listen: CusPhotoInterface
        ) {
            // 不是相机拍照
            if (!isCamera) {
                // 裁剪回调方法声明
                photoCorpListen = object : CusPhotoCropInterface {
                    // Stores a listener equivalent to the one cusRadioPhotoEndCrop sets, so the
                    // gallery crop path also works when this method is called directly. isCamera
                    // is always false inside this branch.
                    override fun onListenCorpClink(resultPath: String) {
                        val paths = ArrayList<String>()
                        paths.add(resultPath)
                        // 回调
                        listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                    }
                }
                // 裁剪
                return selectPhotoEndCorp(
                    activity,
                    ratioX,
                    ratioY,
                    object : OnResultCallbackListener<LocalMedia> {
                        // Left empty: this file passes the cropped result to listen only through
                        // photoCorpListen.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                        }

                        override fun onCancel() {
                        }
                    },
                    SelectMimeType.ofImage(),
                    maxNum,
                    maxNum <= 1
                )
            }
            // 直接进入拍照页面
            selectCameraCorpCusXY(activity, isCamera, maxNum, ratioX, ratioY, listen)
        }

        /**
         * 独立拍照 自定义裁剪
         */
        fun selectCameraCorpCusXY(
            activity: Activity,
            isCamera: Boolean,
            maxNum: Int,
            ratioX: Float,
            ratioY: Float,
            listen: CusPhotoInterface
        ) {
            // 裁剪回调方法声明
            photoCorpListen = object : CusPhotoCropInterface {
                // Camera variant with a caller-given crop ratio. The listener is stored before the
                // camera opens, and the crop engine receives ratioX:ratioY.
                override fun onListenCorpClink(resultPath: String) {
                    val paths = ArrayList<String>()
                    paths.add(resultPath)
                    // 回调
                    listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                }
            }
            // 进入相机 自定义裁剪
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine(activity, ratioX, ratioY))
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // Nothing is delivered here; the crop engine's activity result is the only
                    // route to the stored listener.
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: ArrayList<LocalMedia>) {
                    }

                    override fun onCancel() {}
                })
        }


        /**
         * 自定义裁剪引擎
         */
        class cusImageFileCropEngine : CropFileEngine {
            /**
             * wx and hy form the aspect ratio passed to withAspectRatio. The 1.0 initial values
             * are always overwritten by the constructor.
             */
            var wx: Float = 1.0F
            var hy: Float = 1.0F
            var context: Activity

            /**
             * The only constructor, so the activity and both ratio values must always be supplied.
             */
            constructor(context: Activity, wx: Float, hy: Float) {
                this.context = context
                this.wx = wx
                this.hy = hy
            }

            /**
             * Called by the picker for each image to crop. It builds a UCrop request from srcUri
             * and launches it from the picker's fragment.
             */
            override fun onStartCrop(
                fragment: Fragment,
                srcUri: Uri,
                destinationUri: Uri?,
                dataSource: ArrayList<String>?,
                requestCode: Int
            ) {
                // Output is PNG at quality 90. Free-style cropping lets the user resize the frame,
                // while the grid and frame are shown and the dimmed layer is not circular.
                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(90)
                    setFreeStyleCropEnabled(true)
                    // 是否圆形
                    setCircleDimmedLayer(false)
                    // UI框架
                    setShowCropFrame(true)
                    setShowCropGrid(true)
                }
                // The output goes to a new file in the user "cache" folder, named from the current
                // millisecond timestamp plus ".png", so each crop gets its own file.
                val uCrop = UCrop
                    .of(
                        srcUri, Uri.fromFile(
                            File(
                                FileUtil.getUserFolder("cache"),
                                "${System.currentTimeMillis()}" + ".png"
                            )
                        )
                    )
                uCrop.withOptions(options)
                // The initial crop frame takes the wx:hy ratio; for example, 16F and 9F give a
                // 16:9 frame.
                uCrop.withAspectRatio(wx, hy)
                // getIntent builds UCrop's intent with the source, destination and options as
                // extras. setClass then retargets that same intent to CusUCropActivity, keeping
                // the extras.
                val cropIntent = uCrop.getIntent(fragment.requireContext())
                cropIntent.setClass(fragment.requireContext(), CusUCropActivity::class.java)
                // Starting from the fragment sends the activity result, with UCrop.REQUEST_CROP as
                // the request code, back to the picker's fragment rather than the host activity.
                fragment.startActivityForResult(cropIntent, UCrop.REQUEST_CROP)
            }
        }


        /**
         * 独立 跳转相册 自定义裁剪
         */
        fun selectPhotoEndCorp(
            context: Activity,
            ratioX: Float,
            ratioY: Float,
            callback: OnResultCallbackListener<LocalMedia>?,
            mimeType: Int,
            maxNum: Int,
            isSingle: Boolean,
            list: List<LocalMedia>? = null
        ) {
            // 进入相册 自定义裁剪
            PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectedData(list)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCropEngine(ImageFileCropEngine(context, ratioX, ratioY))
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept) // 自定义权限拦截器
                .forResult(callback)
        }

        /**
         * 独立拍照 自定义裁剪
         */
        fun selectCameraCorp(
            activity: Activity,
            isCamera: Boolean,
            maxNum: Int,
            listen: CusPhotoInterface
        ) {
            // 裁剪回调方法声明
            photoCorpListen = object : CusPhotoCropInterface {
                // Same flow as selectCameraCorpCusXY, but ImageFileCropEngine is built with only
                // the activity, so its default 1:1 ratio applies.
                override fun onListenCorpClink(resultPath: String) {
                    val paths = ArrayList<String>()
                    paths.add(resultPath)
                    // 回调
                    listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                }
            }

            // 进入相机 自定义裁剪
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(ImageFileCropEngine(activity))
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: ArrayList<LocalMedia>) {
                    }

                    override fun onCancel() {}
                })
        }

        /**
         * 独立 选择拍照
         * 带裁剪
         */
        fun showPhotoOrCamera(
            activity: Activity,
            isCamera: Boolean, maxNum: Int, needCrop: Boolean = false, listen: CusPhotoInterface
        ) {
            // protocol
            if (UIUtils.isAgreeXY()) {
                // needCrop chooses between the cropping camera flow, where the result goes through
                // photoCorpListen, and the plain camera flow, where the result goes straight to
                // listen.
                if (isCamera) {
                    // 相机
                    if (UIUtils.checkPermissionAllGranted(activity, AppConfig.CAMERA_PERMISSIONS)) {
                        // 直接跳转
                        if (needCrop) {
                            selectCameraCorp(activity, isCamera, maxNum, listen)
                        } else {
                            selectCamera(activity, isCamera, maxNum, listen)
                        }
                    } else {
                        // 存在未授权权限
                        val dialog = ToastTipDialog(
                            activity,
                            "在您使用相机功能时，需要您授权同意相机权限及文件读写权限，主要用于拍照保存图片并预览。"
                        )
                        // The same pre-request dialog flow as in cusRadioPhotoEndCrop, closed in
                        // both callbacks.
                        dialog.show()
                        XXPermissions.with(activity)
                            .permission(*AppConfig.CAMERA_PERMISSIONS)
                            .request(object : OnPermissionCallback {
                                override fun onDenied(
                                    permissions: MutableList<String>,
                                    doNotAskAgain: Boolean
                                ) {
                                    super.onDenied(permissions, doNotAskAgain)
                                    dialog.close()
                                    ToastUtil.show("相机或文件读写权限已被永久拒绝，请手动设置授权后使用")
                                }

                                override fun onGranted(
                                    permissions: MutableList<String>,
                                    isAll: Boolean
                                ) {
                                    dialog.close()
                                    // On a full grant the same needCrop choice is made; a partial
                                    // grant only shows a toast.
                                    if (isAll) {
                                        // 开启相机
                                        if (needCrop) {
                                            selectCameraCorp(activity, isCamera, maxNum, listen)
                                        } else {
                                            selectCamera(activity, isCamera, maxNum, listen)
                                        }
                                    } else {
                                        ToastUtil.show("请开启相机或文件读写权限")
                                    }
                                }
                            })
                    }
                } else {
                    // 相册
                    XXPermissionsTools.permissionPhotoCheck(activity) { isAllGranted ->
                        if (isAllGranted) {
                            // The gallery branch ignores needCrop and always runs an uncropped
                            // selection. isCamera is passed as false.
                            goSelectPhotoOrCamera(activity, false, maxNum, listen)
                        } else {
                            // A denied photo request silently ends the flow.
                            return@permissionPhotoCheck
                        }
                    }
                }
            } else {
                // protocol
                ToastUtil.show("您未同意用户协议及隐私政策，该功能使用受限。可登录同意用户协议后使用。")
            }
        }


        /**
         * 独立 选择 相机拍照
         */
        fun selectCamera(
            activity: Activity?,
            isCamera: Boolean,
            maxNum: Int,
            listen: CusPhotoInterface
        ) {
            // No crop engine is set, so the picker returns the taken photo here directly.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        // An empty result, for example after backing out, calls nothing.
                        if (result.size > 0) {
                            // 回调
                            val paths = ArrayList<String>()
                            // Each item's realPath is collected in picker order.
                            for (item in result) {
                                // 普通路径
                                paths.add(item.realPath)
                            }
                            // The first path is passed separately, together with the full list.
                            // With maxNum 1 the second argument is true.
                            listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                        }
                    }

                    override fun onCancel() {}
                })
        }


        /**
         * 独立 同时可以 进入相册拍照
         */
        fun goSelectPhotoAndCamera(
            activity: Activity,
            isCamera: Boolean, maxNum: Int, listen: CusPhotoInterface
        ) {
            // isCamera here only shows a camera tile inside the gallery grid. The listener's first
            // argument is always false, even for a photo taken from that tile.
            selectPhotoAndCamera(
                activity, object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.size > 0) {
                            // 回调
                            val paths = ArrayList<String>()
                            for (item in result) {
                                // 普通路径
                                paths.add(item.realPath)
                            }
                            listen.onListenClink(false, maxNum <= 1, paths.first(), paths)
                        }
                    }

                    override fun onCancel() {}
                }, SelectMimeType.ofImage(), isCamera, maxNum, maxNum <= 1
            )
        }

        /**
         * 独立 进入相册
         */
        fun selectPhotoAndCamera(
            activity: Activity?,
            callback: OnResultCallbackListener<LocalMedia>?,
            mimeType: Int,
            isCamera: Boolean,
            maxNum: Int,
            isSingle: Boolean,
            list: List<LocalMedia>? = null
        ) {
            // Gallery with no crop engine. The camera tile follows isCamera, and single mode
            // follows isSingle.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .isDisplayCamera(isCamera)
                .setSelectedData(list)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept) // 自定义权限拦截器
                .forResult(callback)
        }

        /**
         * 独立 进入相册
         */
        fun selectPhoto(
            activity: Activity?,
            callback: OnResultCallbackListener<LocalMedia>,
            mimeType: Int,
            maxNum: Int,
            isSingle: Boolean,
            list: List<LocalMedia>? = null
        ) {
            // Same gallery as selectPhotoAndCamera, except the camera tile is always hidden.
            // callback is non-null here.
            PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectedData(list)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(if (isSingle) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE)
                .isDisplayCamera(false)
                .setMaxSelectNum(maxNum)
                .setMaxVideoSelectNum(maxNum)
                .setPermissionsInterceptListener(pictureSelectorPermissionIntercept) // 自定义权限拦截器
                .forResult(callback)
        }


        /**
         * 独立 选择 相册照片
         */
        fun goSelectPhotoOrCamera(
            activity: Activity,
            isCamera: Boolean,
            maxNum: Int,
            listen: CusPhotoInterface
        ) {
            // Camera requests go to the plain camera flow, and the gallery is never opened.
            if (isCamera) {
                selectCamera(activity, isCamera, maxNum, listen)
                return
            }
            selectPhoto(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // As with the camera flow, an empty result calls nothing. Otherwise realPaths
                    // are collected in selection order.
                    if (result.size > 0) {
                        // 回调
                        val paths = ArrayList<String>()
                        for (item in result) {
                            // 普通路径
                            paths.add(item.realPath)
                        }
                        listen.onListenClink(isCamera, maxNum <= 1, paths.first(), paths)
                    }
                }

                override fun onCancel() {}
            }, SelectMimeType.ofImage(), maxNum, maxNum <= 1)
        }


        /**
         * 独立 选择 独立相册
         */
        fun selectPhotoToGallery(
            activity: Activity,
            maxNum: Int,
            list: List<LocalMedia>? = null,
            callback: (ArrayList<LocalMedia>) -> Unit
        ) {
            // Returns the raw LocalMedia list rather than paths. maxNum < 2 selects single mode,
            // which matches maxNum <= 1 for integers. list is preselected in the gallery.
            selectPhoto(activity, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 照片
                    callback.invoke(result)
                }

                // Cancelling reports an empty list, so callback runs once on every outcome the
                // picker reports.
                override fun onCancel() {
                    // 取消选择
                    callback.invoke(ArrayList<LocalMedia>())
                }
            }, SelectMimeType.ofImage(), maxNum, maxNum < 2,list)
        }

        /**
         * 获取裁剪 回调
         */
        class ImageFileCropEngine(
            var context: Activity,
            var floatX: Float = 1.0F,
            var floatY: Float = 1.0F
        ) : CropFileEngine {

            /**
             * Behaves the same as cusImageFileCropEngine.onStartCrop, reading the ratio from
             * floatX and floatY. Those default to 1.0, giving a square frame when only the
             * activity is passed.
             */
            override fun onStartCrop(
                fragment: Fragment,
                srcUri: Uri,
                destinationUri: Uri?,
                dataSource: ArrayList<String>?,
                requestCode: Int
            ) {
                // Same options as the other engine: PNG at quality 90, a resizable frame, grid
                // shown and no circular layer.
                val options = UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.PNG)
                    setCompressionQuality(90)
                    setFreeStyleCropEnabled(true)
                    // 是否圆形
                    setCircleDimmedLayer(false)
                    // UI框架
                    setShowCropFrame(true)
                    setShowCropGrid(true)
                }

                // A new timestamp-named PNG in the user "cache" folder is the crop output.
                val uCrop = UCrop
                    .of(
                        srcUri, Uri.fromFile(
                            File(
                                FileUtil.getUserFolder("cache"),
                                "${System.currentTimeMillis()}" + ".png"
                            )
                        )
                    )
                uCrop.withOptions(options)
                // With the defaults this is 1:1. Because free-style cropping is enabled, the user
                // can still change the frame's shape.
                uCrop.withAspectRatio(floatX, floatY)

                val cropIntent = uCrop.getIntent(fragment.requireContext())
                // The UCrop extras stay on the intent while the target becomes CusUCropActivity.
                cropIntent.setClass(fragment.requireContext(), CusUCropActivity::class.java)
                // The result returns to the picker's fragment under UCrop.REQUEST_CROP.
                fragment.startActivityForResult(cropIntent, UCrop.REQUEST_CROP)
            }
        }
    }
}
