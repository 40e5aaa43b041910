/*
 * Draws a pulsing ripple made of two concentric filled circles at the view centre. One circle has
 * a fixed radius, and over its radius a second, fading circle grows from that fixed radius to the
 * view's half-size. A repeating ValueAnimator runs from 0 to 1 every 1500 ms. Its update listener
 * recomputes both radii and the ripple alpha and requests a redraw, and onDraw only paints what
 * the listener stored. The animator is started in init, cancelled when the view is detached, and
 * restarted when it is attached again.
 */
package com.jalmebex.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RippleView  extends View {
    private Paint paint;              // 画笔
    private float radius = 0;              // 波纹半径
    private Paint fixedPaint;         // 固定半径画笔
    private float fixedRadius;        // 固定半径
    private int rippleColor;          // 颜色
    private float fixedRatio = 0.2f;         // 填充半径占总半径的比例
    /**
     * The chained assignment gives rippleColor and fixedRippleColor the same parsed colour, and
     * field initialisers run before init reads them.
     */
    private int fixedRippleColor = rippleColor = Color.parseColor("#df9cc1"); // 固定圆的颜色

    private ValueAnimator rippleAnimator;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // 初始化画笔和动画
    private void init() {
        // 初始化波纹画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(rippleColor);

        // 初始化固定半径画笔
        fixedPaint = new Paint();
        fixedPaint.setAntiAlias(true);
        fixedPaint.setStyle(Paint.Style.FILL);
        fixedPaint.setColor(fixedRippleColor);

        initStartAnimator();
    }

    private void initStartAnimator() {
        // Any running animator is cancelled before a new one replaces it, so repeated calls from
        // setRippleColor or onAttachedToWindow do not leave two listeners updating the radii.
        if (rippleAnimator != null && rippleAnimator.isRunning()) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }

        // 创建波纹动画
        rippleAnimator = ValueAnimator.ofFloat(0, 1);
        rippleAnimator.setDuration(1500);
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rippleAnimator.setRepeatMode(ValueAnimator.RESTART);
        rippleAnimator.addUpdateListener((ValueAnimator animation) -> {
            float animatedValue = (float) animation.getAnimatedValue();
            // 填充半径按fixedRatio占比，剩下的部分用于渐变做扩散动画
            float maxRadius = Math.min(getWidth(), getHeight()) / 2;
            fixedRadius = maxRadius * fixedRatio;
            // For the first fixedRatio of each cycle the ripple stays on the fixed circle and then
            // grows linearly: with maxRadius 50 and ratio 0.2, fixedRadius is 10, and a value of
            // 0.6 gives 10 + (0.4 / 0.8) * 40 = 30.
            if (animatedValue <= fixedRatio) {
                radius = fixedRadius;
            } else {
                float radiusRange = maxRadius - fixedRadius;
                radius = fixedRadius + ((animatedValue - fixedRatio) / (1 - fixedRatio)) * radiusRange;
            }
            // Alpha fades linearly as the value rises, for example 255 * (1 - 0.6) = 102, and
            // reaches 0 as the ripple reaches its full radius.
            paint.setAlpha((int) (255 * (1 - animatedValue)));
            invalidate();
        });

        rippleAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // init has already started the animator in the constructor, so a new one is created only
        // after a detach has cancelled the old one.
        if (rippleAnimator == null || !rippleAnimator.isRunning()) {
            initStartAnimator();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (rippleAnimator != null && rippleAnimator.isRunning()) {
            rippleAnimator.cancel();
            rippleAnimator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float centerX = getWidth() / 2;
        float centerY = getHeight() / 2;

        // Draw the fixed circle
        canvas.drawCircle(centerX, centerY, fixedRadius, fixedPaint);
        // Draw the expanding ripple
        canvas.drawCircle(centerX, centerY, radius, paint);
    }

    public void setFixedRatio(float fixedRatio) {
        // Values outside 0 to 1 are ignored, keeping the expansion term divided by (1 -
        // fixedRatio); at exactly 1 the ripple never leaves the fixed radius.
        if (fixedRatio >= 0 && fixedRatio <= 1){
            this.fixedRatio = fixedRatio;
            invalidate();
        }
    }

    public void setFixedRippleColor(int fixedRippleColor){
        this.fixedRippleColor = fixedRippleColor;
        fixedPaint.setColor(fixedRippleColor);
        invalidate();
    }

    public void setRippleColor(int rippleColor){
        this.rippleColor = rippleColor;
        paint.setColor(rippleColor);
        this.fixedRippleColor = rippleColor;
        fixedPaint.setColor(rippleColor);
        // init creates fresh Paint objects from the updated fields and restarts the animation from
        // 0, so both circles end up in the new colour.
        init();
        invalidate();
    }
}
