/*
 * Starts Android view animations and converts drawables to bitmaps. Static state ties two groups
 * of calls together. sanAnimation creates two translate animations whose end listeners start each
 * other, which loops a scan image up and down until stopScan cancels and clears them. The static
 * scale helpers and setImageViewScaleAnim store their animation in one shared field, so
 * cancelScaleAnimation stops whichever was started last. The remaining helpers build a fresh
 * animation on each call and start it on the given view.
 */
package com.jalmebex.libcore.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

public class AnimationTools {
    /**
     * Set by sanAnimation. Each one's end listener fetches the other through its getter and starts
     * it. Once stopScan nulls them, those lookups return null.
     */
    private static Animation mTop2Bottom;
    private static Animation mBottom2Top;


    public static Animation getBottomToTopAnimation() {
        return mBottom2Top;
    }

    public static Animation getTopToBottomAnimation() {
        return mTop2Bottom;
    }


    /**
     * Shared by setBtnViewScaleAnim, setHeadViewScaleAnim and setImageViewScaleAnim. Only the
     * latest one is kept, so earlier ones can't be cancelled here.
     */
    private static ScaleAnimation scaleAnimation;

    /**
     * Cancels and then clears the field, so a second call does nothing.
     */
    public static void cancelScaleAnimation() {
        try {
            if (scaleAnimation != null) {
                scaleAnimation.cancel();
                scaleAnimation = null;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }




    /**
     * Alpha goes from 1 to 0 over 1000 ms and then reverses, forever. setAnimation attaches the
     * animation instead of calling startAnimation, so it plays when the framework next draws the
     * view.
     */
    public static void flickerAnimation(View v) {
        if (null == v) {
            return;
        }
        try {
            Animation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(1000);
            animation.setInterpolator(new LinearInterpolator());
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            v.setAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //扫描动画
    public static void sanAnimation(final ImageView mIvScan) {
        // X stays fixed while Y moves from 0 to 1.3 times the parent's height. In a 1000 px
        // parent, the image ends 1300 px below its start.
        mTop2Bottom = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.ABSOLUTE, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 1.3f);
        mBottom2Top = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 1.3f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        // The repeat count stays at its default of zero, so the looping comes from the end
        // listeners, not from the repeat settings.
        mBottom2Top.setRepeatMode(Animation.RESTART);
        mBottom2Top.setInterpolator(new LinearInterpolator());
        mBottom2Top.setDuration(1500);
        // Fill-after holds the image at the end position until the next run starts.
        mBottom2Top.setFillEnabled(true);
        mBottom2Top.setFillAfter(true);
        mBottom2Top.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation aminimation) {
                        // Hides the image and rotates it 180° before starting the downward run.
                        // onAnimationStart shows it again, so it is hidden only between runs.
                        mIvScan.setVisibility(View.GONE);
                        mIvScan.setRotation(180);
                        Animation mTop2Bottom = getTopToBottomAnimation();
                        if (mTop2Bottom != null) mIvScan.startAnimation(mTop2Bottom);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                        Log.e("onAnimationStart", "开始扫描动画");
                        mIvScan.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }
        );

        mTop2Bottom.setRepeatMode(Animation.RESTART);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(1500);
        mTop2Bottom.setFillEnabled(true); // 防止动画结束后，当前view跳到开始位置
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(
                new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation aminimation) {
                            mIvScan.setVisibility(View.GONE);
                            // The upward run goes with rotation 0 and later downward runs with
                            // 180. The first downward run keeps whatever rotation the view already
                            // had.
                            mIvScan.setRotation(0);
                                Animation mBottom2Top = getBottomToTopAnimation();
                                if (mBottom2Top != null) mIvScan.startAnimation(mBottom2Top);
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {

                            mIvScan.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }
        );

        // The cycle always begins with the downward run.
        mIvScan.startAnimation(mTop2Bottom);
    }

    public static void setBtnViewScaleAnim(View mViewBtnStop) {
         // Scales between 0.95 and 1.05, pivoting at 10% of the parent's width and height. Each
         // direction takes 800 ms and reverses forever. The animation is kept in the shared field
         // so it can be cancelled.
         scaleAnimation = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f, Animation.RELATIVE_TO_PARENT, 0.1f, Animation.RELATIVE_TO_PARENT, 0.1f);
         scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        mViewBtnStop.startAnimation(scaleAnimation);
    }
    public static void setHeadViewScaleAnim(View mViewBtnStop) {
         // Scales X between 0.85 and 1.15 but Y only between 0.98 and 1.02, so the pulse is mostly
         // horizontal. The pivot is at 30% and 4% of the parent.
         scaleAnimation = new ScaleAnimation(0.85f, 1.15f, 0.98f, 1.02f, Animation.RELATIVE_TO_PARENT, 0.3f, Animation.RELATIVE_TO_PARENT, 0.04f);
         scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        mViewBtnStop.startAnimation(scaleAnimation);
    }

    /**
     * Uses a local variable, so cancelScaleAnimation cannot stop this pulse.
     */
    public static void setImageViewScaleAnimTwo(ImageView imageView) {
        // 缩放动画
        Animation scaleAnimation = new ScaleAnimation(0.95f, 1.05f, 0.95f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF, 0.1f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        imageView.startAnimation(scaleAnimation);
    }


    public static void shakeAnimation(View v) {
        if (null == v) {
            return;
        }
        try {
            // X moves between 5 and -5 px. With 5 repeats the animation runs 6 times, about 240 ms
            // in total.
            Animation animation = new TranslateAnimation(5, -5, 0, 0);
            animation.setInterpolator(new OvershootInterpolator());
            animation.setDuration(40);
            animation.setRepeatCount(5);
            animation.setRepeatMode(Animation.REVERSE);
            v.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels both runs, clears the fields so the listeners' lookups return null, and hides the
     * view. mIvScan must not be null.
     */
    public static void stopScan(final ImageView mIvScan) {
        if (mBottom2Top != null) {
            mBottom2Top.cancel();
            mBottom2Top = null;
        }
        if (mTop2Bottom != null) {
            mTop2Bottom.cancel();
            mTop2Bottom = null;
        }

        mIvScan.setVisibility(View.GONE);
    }


    /**
     * Renders at intrinsic size. It uses ARGB_8888 when the drawable is not opaque so alpha is
     * kept, and RGB_565 otherwise. setBounds changes the passed drawable's bounds.
     */
    public Bitmap drawableToBitmap(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();// 取 drawable 的宽
        int height = drawable.getIntrinsicHeight();// 取 drawable 的高
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 上下浮动的动画
     */
    public void setCoinViewUpDownAnim(View view) {
        // Clears any running animation so this one replaces it.
        view.clearAnimation();
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f, 0f, 5f);
        // CycleInterpolator(3) gives three sine cycles per 5000 ms run, and its output runs from
        // -1 to 1. The 5 px offset therefore swings between -5 and 5 px, about every 1667 ms.
        CycleInterpolator cycleInterpolator = new CycleInterpolator(3f);

        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(5000);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);

        view.startAnimation(translateAnimation);
    }

    /**
     * 透明度的动画
     */
    public void setImageViewAlphaAnim(ImageView img) {
        // 透明度动画
        Animation alphaAnimation = new AlphaAnimation(1f, 0.4f);
        alphaAnimation.setDuration(3000);
        // With both fills on, the view's alpha cycles between 1 and 0.4, 3000 ms each way.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setFillBefore(true);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        img.startAnimation(alphaAnimation);
    }

    /**
     * 组合的动画
     */
    public void setImageViewComplexAnim(ImageView img) {
        // 运动效果的集合
        AnimationSet animationSet = new AnimationSet(true);

        // 旋转动画
        Animation rotateAnimation =
                new RotateAnimation(-45f, 45f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(3000);

        // 缩放动画
        Animation scaleAnimation = new ScaleAnimation(0.9f, 1.1f, 0.9f, 1.1f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.2f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setDuration(3000);

        // 移动动画
        Animation translateAnimation = new TranslateAnimation(0f, 5f,
                0f, 5f);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setDuration(3000);

        // 添加所有的动画到集合中
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);

        img.startAnimation(animationSet);
    }

    /**
     * 左右浮动的动画
     */
    public void setImageViewLeftRightAnim(ImageView img) {
        // The view's current size is used as the offset. A 100×50 view moves X through 100 + 8·f,
        // with f running from -1 to 1 twice per 2000 ms, so 92 to 108 px, while Y stays at 50 px.
        // Before layout the size is 0, so only the ±8 px swing remains.
        Animation interpolator = new TranslateAnimation(img.getWidth(), img.getWidth()
                + 8, img.getHeight(), img.getHeight());
        interpolator.setInterpolator(new CycleInterpolator(2f));
        interpolator.setDuration(2000);
        interpolator.setRepeatMode(Animation.RESTART);
        interpolator.setRepeatCount(Animation.INFINITE);
        img.startAnimation(interpolator);
    }

    /**
     * 自身旋转的动画
     */
    public void setImageViewRotateAnim(ImageView img, float fromDegrees, float toDegrees) {
        // A null view is ignored.
        if (img != null) {
            RotateAnimation rotateAnimation =
                    new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF
                            , 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setRepeatMode(Animation.REVERSE);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            img.startAnimation(rotateAnimation);
        }
    }

    /**
     * 缩放的动画
     */
    public void setImageViewScaleAnim(View img) {
        // 缩放动画
        scaleAnimation = new ScaleAnimation(0.8f, 1.2f, 0.8f, 1.2f
                , ScaleAnimation.RELATIVE_TO_SELF, 0.4f, ScaleAnimation.RELATIVE_TO_SELF, 0.4f);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        img.startAnimation(scaleAnimation);
    }

    /**
     * 上下移动的动画
     */
    public void setImageViewTopBottomAnim(ImageView img) {
        // Same up-and-down swing as setCoinViewUpDownAnim, but lasts 2000 ms and does not clear an
        // earlier animation first.
        TranslateAnimation translateAnimation = new TranslateAnimation(0f, 0f,
                0f, 5f);
        CycleInterpolator cycleInterpolator = new CycleInterpolator(3f);
        translateAnimation.setInterpolator(cycleInterpolator);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        img.startAnimation(translateAnimation);
    }

    /**
     * 字体颜色变换渐变
     */
    public void setTextViewStyle(TextView textView, String startColor, String endColor) {
        // A vertical gradient from y 0 to the text size. CLAMP fills the space beyond with the end
        // color. Color.parseColor throws IllegalArgumentException for a color string it cannot
        // parse.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, textView.getPaint().getTextSize(),
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP);
        // The shader stays on the paint for all later drawing, and invalidate makes the view
        // redraw with it.
        textView.getPaint().setShader(linearGradient);
        textView.invalidate();
    }


    /**
     * 放大、缩小图片
     */
    public Drawable zoomDrawable(Drawable drawable, int w, int h) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap oldbmp = drawableToBitmap(drawable);
        Matrix matrix = new Matrix();
        // The scale factors are the target size divided by the intrinsic size. For a 100×50
        // drawable and a 200×200 target, they are 2.0 and 4.0.
        float scaleWidth = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag is true, so the scaled pixels are smoothed rather than duplicated.
        Bitmap newbmp = Bitmap.createBitmap(oldbmp, 0, 0, width, height, matrix, true);
        return new BitmapDrawable(newbmp);
    }
}
