/*
 * Fills the view with a grid of repeated text rotated about the view's centre. The setters update
 * the paint or fields and call invalidate. onDraw then redraws the whole grid from the current
 * text, size, color, spacing and angle.
 */
package com.jalmebex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class DiagonalWatermarkView extends View {
    private Paint textPaint;
    private String watermarkText = "水印文字";
    /**
     * In pixels, passed straight to Paint.setTextSize.
     */
    private float textSize = 40;
    private int textColor = Color.parseColor("#999999");
    /**
     * Distance between neighbouring text centres along both grid axes, before rotation.
     */
    private float spacing = 150;
    /**
     * In degrees; negative values rotate counter-clockwise on screen.
     */
    private float angle = -45;
    private Rect textBounds = new Rect();

    public DiagonalWatermarkView(Context context) {
        super(context);
        init();
    }

    public DiagonalWatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DiagonalWatermarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // Centre alignment makes the x passed to each drawText the middle of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), textBounds);
    }

    public String getWatermarkText() {
        return watermarkText;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Skips drawing until the view has a size.
        if (width == 0 || height == 0) return;

        // 计算绘制范围以覆盖旋转后的区域
        float diagonal = (float) Math.sqrt(width * width + height * height);
        // The rotated grid must reach every corner of the view, e.g. 1080x1920 gives a diagonal of
        // about 2203; 2203/150 truncates to 14, plus 2 gives 16, so 33x33 = 1089 draws reaching
        // 2400 px from the centre.
        int range = (int) (diagonal / spacing) + 2;

        canvas.save();
        // Rotating the canvas instead of each string turns the whole grid, so the rows run along
        // the angle.
        canvas.rotate(angle, width / 2f, height / 2f);  // 以中心点为基准旋转

        // 覆盖整个旋转区域
        for (int i = -range; i <= range; i++) {
            for (int j = -range; j <= range; j++) {
                float x = width / 2f + i * spacing;
                float y = height / 2f + j * spacing;
                canvas.drawText(watermarkText, x, y, textPaint);
            }
        }

        canvas.restore();
    }

    public void setWatermarkText(String text) {
        this.watermarkText = text;
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), textBounds);
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.textPaint.setTextSize(textSize);
        textPaint.getTextBounds(watermarkText, 0, watermarkText.length(), textBounds);
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        invalidate();
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }

    /**
     * 设置文字透明度
     *
     * @param alpha 0-255 的透明度值，0为完全透明，255为完全不透明
     */
    public void setTextAlpha(int alpha) {
        // 保留原始颜色的RGB值，只改变alpha通道
        int originalColor = textColor;
        // Keeps the low 24 RGB bits and puts alpha in the top byte, e.g. alpha 128 on 0xFF999999
        // gives 0x80999999; a later setTextColor replaces the alpha as well.
        int newColor = (alpha << 24) | (originalColor & 0x00FFFFFF);
        textColor = newColor;
        textPaint.setColor(newColor);
        invalidate();
    }

}
