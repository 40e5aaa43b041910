/*
 * Draws a circular charge indicator made of a full background ring and a progress arc that starts
 * at the top and runs clockwise in proportion to a progress value from 0 to 100. init builds three
 * Paint objects once, and the public setters then recolour or resize them. Each setter ends in
 * invalidate, so onDraw repaints with the new state. updateRectF recomputes both drawing
 * rectangles from the view size, and is called on size changes and width changes.
 */
package com.jalmebex.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.jalmebex.libcore.utils.UIUtils;

/**
 * 充电进度条
 * */
public class PhoneChargeProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint borderPaint;
    private float progress = 0;
    private float strokeWidth = UIUtils.dp2px(8);//进度条宽度
    private float bgStrokeWidth = UIUtils.dp2px(14);//背景进度条宽度

    private float borderWidth = UIUtils.dp2px(2);//边框宽度
    /**
     * bgrectF frames the background ring and rectF the arc; both are inset by half of
     * bgStrokeWidth because a stroke is centred on its path.
     */
    private RectF bgrectF;
    private RectF rectF;

    public PhoneChargeProgressBar(Context context) {
        super(context);
        init();
    }

    public PhoneChargeProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneChargeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(0xffffffff);
        backgroundPaint.setStrokeWidth(bgStrokeWidth);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xff333333);
        // This stroke is wider than the progress stroke by borderWidth and is drawn underneath it
        // on the same path, so borderWidth/2 of this colour shows on each side and around the
        // round caps: the defaults 8dp + 2dp give a 10dp stroke and a 1dp rim.
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xff8edb60);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgrectF = new RectF();
        rectF = new RectF();

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The full ring is painted first so both arcs cover it; the sweep is 360 * progress / 100,
        // so progress 25 gives 90 degrees, running from -90 (twelve o'clock) clockwise to three
        // o'clock.
        canvas.drawOval(bgrectF, backgroundPaint);

        // Draw the progress arc
        //颜色宽高都有了，就是角度了
        float sweepAngle = 360 * progress / 100;

        // 画弧形进度条边框
        canvas.drawArc(rectF, -90, sweepAngle, false, borderPaint);
        // 画弧形进度条
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // getWidth and getHeight are zero before the first layout, so the rectangles only get
        // their real bounds here.
        updateRectF();
    }

    public void setBorderColor(@ColorInt int borderColor){
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置进度颜色，边框颜色
     * */
    public void setBorderColor(@ColorInt int progressColor,@ColorInt int borderColor){
        progressPaint.setColor(progressColor);
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置进度颜色，边框颜色，背景颜色，进度宽度，边框宽度
     * */
    public void setBorderColorAndWidth(@ColorInt int progressColor, @ColorInt int borderColor, @ColorInt int backgroundColor, float progressStrokeWidth, float borderWidth){
        progressPaint.setColor(progressColor);
        borderPaint.setColor(borderColor);
        backgroundPaint.setColor(backgroundColor);
        strokeWidth = progressStrokeWidth;
        this.borderWidth = borderWidth;
        // The background ring takes the progress width rather than keeping bgStrokeWidth, so after
        // this call the ring and the arc are drawn at the same width.
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        updateRectF();
        invalidate();
    }

    /**
     * 进度颜色，边框颜色，进度宽度，边框宽度
     * */
    public void setBorderColorAndWidth(@ColorInt int progressColor,@ColorInt int borderColor,float progressStrokeWidth,float borderWidth){
        progressPaint.setColor(progressColor);
        borderPaint.setColor(borderColor);
        strokeWidth = progressStrokeWidth;
        this.borderWidth = borderWidth;
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        updateRectF();
        invalidate();
    }

    public void setBorderWidth(float borderWidth){
        this.borderWidth = borderWidth;
        // The border stroke is always the current strokeWidth plus borderWidth, so it has to be
        // rebuilt whenever either of them changes.
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        updateRectF();
        invalidate();
    }



    public void setProgressColor(@ColorInt int progressColor){
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setProgressStrokeWidth(float progressStrokeWidth){
        this.strokeWidth = progressStrokeWidth;
        backgroundPaint.setStrokeWidth(progressStrokeWidth);
        progressPaint.setStrokeWidth(strokeWidth);
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        updateRectF();
        invalidate();
    }


    public void setBackgroundColor(@ColorInt int backgroundColor){
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setProgress(float mProgress){
        // Values above 100 are clamped so the sweep never exceeds a full circle; no lower bound is
        // applied.
        this.progress = Math.min(mProgress,100f);
        invalidate();
    }

    public void startProgressAnimation(float progress) {
        // ObjectAnimator drives the "progress" property through setProgress(float), so every frame
        // goes through the same clamp and invalidate; the value runs from 0 to the clamped target
        // over 2000 ms, and each call starts again from 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0, Math.min(progress, 100f));
        animator.setDuration(2000);
        animator.start();
    }

    private void updateRectF() {
        // A 200 x 200 px view with a 14 px bgStrokeWidth gives a rectangle from 7 to 193 on both
        // axes, so the outer edge of the ring touches the view bounds exactly.
        float left = bgStrokeWidth / 2;
        float top = bgStrokeWidth / 2;
        float right = getWidth() - bgStrokeWidth / 2;
        float bottom = getHeight() - bgStrokeWidth / 2;
        bgrectF.set(left, top, right, bottom);

        left = bgStrokeWidth / 2;
        top = bgStrokeWidth / 2;
        right = getWidth() - bgStrokeWidth / 2;
        bottom = getHeight() - bgStrokeWidth / 2;
        rectF.set(left, top, right, bottom);
    }
}
