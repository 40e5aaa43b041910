/*
 * Starts a looping pulse on an image view: the width shrinks to 85% while the height grows to
 * 105%, each over 1000 ms. Both scales reverse and repeat without end, so one full pulse takes
 * 2000 ms.
 */
package com.jalmebex.libcore.tools

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView

object AnimatedViewTools {

    fun getHeadAnimate(ivDwHead : ImageView){
        //x，y轴缩放动画，结合在一起看着像心跳一样
        val scaleX = ObjectAnimator.ofFloat(ivDwHead, "scaleX", 1f, 0.85f)
        scaleX.setDuration(1000)
        scaleX.setRepeatCount(ValueAnimator.INFINITE)
        scaleX.setRepeatMode(ValueAnimator.REVERSE)

        val scaleY = ObjectAnimator.ofFloat(ivDwHead, "scaleY", 1f, 1.05f)
        scaleY.setDuration(1000)
        scaleY.setRepeatCount(ValueAnimator.INFINITE)
        scaleY.setRepeatMode(ValueAnimator.REVERSE)

        //组合x、y轴方向缩放动画
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        set.start()
    }

}
