/*
 * Renders a ring-style progress indicator on a Canvas. A white background oval sits underneath,
 * and a rounded progress arc with an outline is drawn over it, sweeping clockwise from the top by
 * progress percent. Colours and stroke widths live in three Paint fields built by init and changed
 * by the setters, and every setter requests a redraw. The two RectF fields come from updateRectF,
 * which must run after the view has a size, so onSizeChanged calls it.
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
public class PhoneNcProgressBar extends View {

    private Paint backgroundPaint;
    private Paint progressPaint;
    private Paint borderPaint;
    private float progress = 0;
    /**
     * The progress arc's stroke width in pixels; the border stroke is derived from it, so any
     * change here must also reach borderPaint.
     */
    private float strokeWidth = UIUtils.dp2px(8);//进度条宽度
    private float bgStrokeWidth = UIUtils.dp2px(14);//背景进度条宽度
    private float borderWidth = UIUtils.dp2px(2);//边框宽度
    /**
     * bgrectF frames the background oval and rectF the arcs; both are inset by half of
     * bgStrokeWidth.
     */
    private RectF bgrectF;
    private RectF rectF;

    public PhoneNcProgressBar(Context context) {
        super(context);
        init();
    }

    public PhoneNcProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhoneNcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 初始化背景Paint
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        //设置填充方式
        backgroundPaint.setStyle(Paint.Style.STROKE);
        //设置画笔颜色为白色
        backgroundPaint.setColor(0xffffffff);
        backgroundPaint.setStrokeWidth(bgStrokeWidth);

        //边框画笔
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xff333333);
        // The border stroke is the progress stroke plus borderWidth and is drawn beneath it, so a
        // rim of borderWidth/2 appears on both edges of the arc.
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        //画笔的笔帽，ROUND圆形笔帽
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化进度Paint
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(0xff8edb60);
        progressPaint.setStrokeWidth(strokeWidth);
        //画笔的笔帽，ROUND圆形笔帽
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgrectF = new RectF();
        rectF = new RectF();

    }

    @Override
    public void onDraw(Canvas canvas) {
        // With progress 50, the sweep below is 180 degrees, drawn from -90 (the top) clockwise
        // down to the bottom; at 100 it closes the full circle.
        super.onDraw(canvas);
        // Draw the background circle 画圆弧型背景
        canvas.drawOval(bgrectF, backgroundPaint);

        // Draw the progress arc
        //颜色宽高都有了，就是角度了
        float sweepAngle = 360 * progress / 100;

        // 画弧形边框
        canvas.drawArc(rectF, -90, sweepAngle, false, borderPaint);

        // 画弧形进度条
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Until the first layout the width and height are zero, so this is where the rectangles
        // first receive usable bounds.
        updateRectF();
    }

    public void setBorderColor(@ColorInt int borderColor){
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * 设置进度颜色，边框颜色
     * */
    public void setBorderColor(@ColorInt int progressColor, @ColorInt int borderColor){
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
        // The background paint is given the progress width, so the ring no longer uses
        // bgStrokeWidth after this call.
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
        // Compared with the five-argument overload, this one leaves the background colour as it
        // was and only changes the widths and the two arc colours.
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);
        updateRectF();
        invalidate();
    }

    public void setBorderWidth(float borderWidth){
        this.borderWidth = borderWidth;
        // Only the border stroke depends on borderWidth; the progress stroke keeps its width.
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
        // Background and progress strokes become equal here, and the border is rebuilt as the new
        // width plus the current borderWidth.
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
        // Anything above 100 is reduced to 100, which caps the sweep at 360 degrees; smaller
        // values, including negatives, pass through unchanged.
        this.progress = Math.min(mProgress,100f);
        invalidate();
    }

    public void startProgressAnimation(float progress) {
        // The animator calls setProgress(float) by property name on every frame, animating from 0
        // to the clamped target over 2000 ms, so the arc grows from empty on each call.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0, Math.min(progress, 100f));
        animator.setDuration(2000);
        animator.start();
    }

    /**
     * 更新 RectF
     * */
    private void updateRectF() {
        //左上
        float left = bgStrokeWidth / 2;
        // Because the stroke is centred on the path, a 14 px bgStrokeWidth gives a 7 px inset; a
        // 300 x 300 px view yields the rectangle 7, 7, 293, 293.
        float top = bgStrokeWidth / 2;
        //右下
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
