package com.jalmebex.manager

import android.content.Context
import android.graphics.Color
import com.luck.picture.lib.entity.LocalMedia
import l3.g
import m3.e
import q3.o_2
import y3.b_2
import y3.c_2

private fun createSelector(context: Context): g {
    return g.a(context)
}

/**
 * A null context returns silently, so the callback is never called, not even onCancel.
 */
fun selectImages(context: Context?, mediaType: Int = m3.e.c(), callback: ResultCallback? = null) {
    if (context == null) return

    val selector = createSelector(context) ?: return
    // Only the e.c() media type allows picking up to 9 items; every other type is limited to a
    // single pick.
    val maxSelectable = if (mediaType == e.c()) 9 else 1
    selectMedia(
        selector, context, mediaType, maxSelectable, null, false,
        permissionHint = "使用在线客服图片或视频反馈功能，将获取手机存储权限",
        resultCallback = callback
    )
}

private fun selectMedia(
    selector: g,
    context: Context,
    mediaType: Int = e.c(),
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
    // maxCount decides both the value passed to K (2 when above 1, else 1) and the flag passed to
    // f, so changing the limit changes both.
    val builder = selector.d(mediaType)
        .z(ImageEngine.glide)
        .K(if (maxCount > 1) 2 else 1)
        .s(isCrop)
        .q(isCrop)
        .r(isCrop)
        .o(isCrop)
        .C(maxCount)
        .D(maxCount)
        .d(enableCamera)
        .g(enablePreview)
        .J(selectedList)
        .f(maxCount > 1)

    // 主题样式
    val selectorStyle = c_2()
    // 标题栏样式
    val titleBar = y3.f()
    titleBar.v(true)
    selectorStyle.h(titleBar)
    // 底部导航栏样式
    val bottomNavBarStyle = y3.e()
    bottomNavBarStyle.b0(Color.WHITE)
    selectorStyle.g(bottomNavBarStyle)
    // 选择主体样式
    val selectMainStyle = b_2()
    selectMainStyle.x(Color.WHITE)
    selectMainStyle.y(maxCount > 1)
    selectorStyle.f(selectMainStyle)
    // The result and cancel events only reach the caller through resultCallback; with a null
    // callback the selection is dropped.
    builder.L(selectorStyle).a(object : o_2 {
        override fun onResult(result: ArrayList<LocalMedia>) {
            resultCallback?.onResult(result)
        }

        override fun onCancel() {
            resultCallback?.onCancel()
        }
    })
}
