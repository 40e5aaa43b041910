/*
 * Opens a PictureSelector gallery for images or other media and passes the picked items back
 * through a ResultCallback. selectImages checks the context, sets the pick limit from the media
 * type and hands off to selectMedia. selectMedia configures the gallery builder, applies a
 * white-backed style and starts the pick with forResult. It forwards either the result list or a
 * cancel to the callback.
 */
package com.jalmebex.manager

import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

private fun createSelector(context: Context): PictureSelector {
    return PictureSelector.create(context)
}

/**
 * Returns early when context is null, so no gallery opens and the callback is not called. This
 * path turns the camera entry off and preselects no items.
 */
fun selectImages(context: Context?, mediaType: Int = SelectMimeType.ofImage(), callback: ResultCallback? = null) {
    if (context == null) return

    val selector = createSelector(context) ?: return
    // Only the image media type allows picking up to 9 items; every other type is limited to a
    // single pick.
    val maxSelectable = if (mediaType == SelectMimeType.ofImage()) 9 else 1
    selectMedia(
        selector, context, mediaType, maxSelectable, null, false,
        permissionHint = "使用在线客服图片或视频反馈功能，将获取手机存储权限",
        resultCallback = callback
    )
}

/**
 * maxCount is used for both the image and the video limits, so a pick of 9 allows up to 9 of
 * either kind.
 */
private fun selectMedia(
    selector: PictureSelector,
    context: Context,
    mediaType: Int = SelectMimeType.ofImage(),
    maxCount: Int = 1,
    selectedList: List<LocalMedia>? = null,
    enableCamera: Boolean = true,
    enablePreview: Boolean = false,
    isCrop: Boolean = true,
    enableRGB: Boolean = false,
    aspectX: Float = 0f,
    aspectY: Float = 0f,
    permissionHint: String = "使用该功能，将获取手机存储权限",
    resultCallback: ResultCallback? = null,
) {
    // maxCount decides the selection mode: multiple when above 1, else single.
    val builder = selector.openGallery(mediaType)
        .setImageEngine(ImageEngine.INSTANCE.glide)
        .setSelectionMode(if (maxCount > 1) SelectModeConfig.MULTIPLE else SelectModeConfig.SINGLE)
        .setMaxSelectNum(maxCount)
        .setMaxVideoSelectNum(maxCount)
        .isDisplayCamera(enableCamera)
        .setSelectedData(selectedList)

    // 主题样式
    val selectorStyle = PictureSelectorStyle()
    // 标题栏样式
    val titleBar = TitleBarStyle()
    selectorStyle.setTitleBarStyle(titleBar)
    // 底部导航栏样式
    val bottomNavBarStyle = BottomNavBarStyle()
    bottomNavBarStyle.setBottomNarBarBackgroundColor(Color.WHITE)
    selectorStyle.setBottomBarStyle(bottomNavBarStyle)
    // 选择主体样式
    val selectMainStyle = SelectMainStyle()
    selectMainStyle.setMainListBackgroundColor(Color.WHITE)
    // Numbered selection badges are shown only in multiple mode: maxCount 9 gives true, and 1
    // gives false.
    selectMainStyle.setSelectNumberStyle(maxCount > 1)
    selectorStyle.setSelectMainStyle(selectMainStyle)
    // Both overrides use a safe call, so with a null resultCallback the picker still opens but its
    // outcome is dropped.
    builder.setSelectorUIStyle(selectorStyle).forResult(object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            resultCallback?.onResult(result)
        }

        override fun onCancel() {
            resultCallback?.onCancel()
        }
    })
}
