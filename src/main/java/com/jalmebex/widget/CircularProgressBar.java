/*
 * A ring-shaped progress indicator whose arc grows clockwise from the top in proportion to a
 * progress value out of 100. The constructors set stroke and border widths before init builds the
 * paints. onSizeChanged fits the drawing rectangle inside the view, onDraw sweeps the arc, and
 * startProgressAnimation drives setProgress through an ObjectAnimator.
 */
package com.jalmebex.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalmebex.libcore.utils.UIUtils;

public class CircularProgressBar extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint borderPaint;
    private RectF rectF;
    private float strokeWidth;
    private float borderWidth;
    private float progress = 0;

    public CircularProgressBar(Context context) {
        super(context);
        strokeWidth = UIUtils.dp2px(10);
        borderWidth = UIUtils.dp2px(3);
        init();
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = UIUtils.dp2px(10);
        borderWidth = UIUtils.dp2px(3);
        init();
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = UIUtils.dp2px(10);
        borderWidth = UIUtils.dp2px(3);
        init();
    }

    private void init() {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(0);  // 外层颜色：透明
        backgroundPaint.setStrokeWidth(strokeWidth);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#FFFFD683"));  // 边框颜色
        // Wider than the progress stroke by borderWidth, so when it is drawn beneath the progress
        // arc it shows a rim of borderWidth/2 on each side.
        borderPaint.setStrokeWidth(strokeWidth + borderWidth);  // 边框稍宽
        borderPaint.setStrokeCap(Paint.Cap.ROUND);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.parseColor("#FFFFD683"));  // 内层进度颜色
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        rectF = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 先绘制外层背景圆环（透明）
        canvas.drawOval(rectF, backgroundPaint);

        // Converts percent to degrees, e.g. 25 gives 90 and 100 gives 360; the -90 start angle
        // puts the beginning of the arc at 12 o'clock.
        float sweepAngle = progress * 360 / 100;
        // 绘制边框圆弧
        canvas.drawArc(rectF, -90, sweepAngle, false, borderPaint);
        // 绘制进度圆弧（内层）
        canvas.drawArc(rectF, -90, sweepAngle, false, progressPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 调整矩形以适应圆环
        float padding = strokeWidth / 2 + borderWidth / 2;
        // The inset is half the widest stroke, so the ring is not cut off at the view edges; e.g.
        // a stroke of 10 and a border of 3 give an inset of 6.5 on each side.
        rectF.set(padding, padding, w - padding, h - padding);
    }

    /**
     * This is also the setter the animator finds through the property name "progress", so renaming
     * it breaks the animation.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void startProgressAnimation(float targetProgress) {
        // Only the upper end is capped; the animation always restarts from 0, whatever the current
        // progress, and runs for two seconds.
        if (targetProgress >= 100) {
            targetProgress = 100;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "progress", 0, targetProgress);
        animator.setDuration(2000);  // 动画时长：2秒
        animator.start();
    }
}
