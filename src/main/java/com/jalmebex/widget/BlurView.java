/*
 * A view that draws a blurred copy of a supplied bitmap, clipped to a rectangle with a separate
 * radius per corner. RenderScript and a Gaussian blur script are created once in the constructors.
 * setBitmap runs the blur immediately into a new ARGB_8888 bitmap and requests a redraw, and
 * onDraw only paints that stored result, so nothing appears until setBitmap has been called.
 */
package com.jalmebex.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

public class BlurView extends View {

    private Bitmap mBitmap;
    private Bitmap mBlurredBitmap;
    private RenderScript mRenderScript;
    private ScriptIntrinsicBlur mBlurScript;
    private Allocation mInAllocation;
    private Allocation mOutAllocation;
    /**
     * Passed to ScriptIntrinsicBlur, which accepts radii above 0 and up to 25.
     */
    private float blurRadius = 18f; // 模糊半径（可调整）
    private Paint mPaint = new Paint();
    /**
     * Corner radii in the order top-left, top-right, bottom-right, bottom-left; all zero gives
     * square corners.
     */
    private float[] cornerRadii = {0f, 0f, 0f, 0f};

    public BlurView(Context context) {
        super(context);
        init(context);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRenderScript = RenderScript.create(context);
        mBlurScript = ScriptIntrinsicBlur.create(mRenderScript, Element.U8_4(mRenderScript));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBlurredBitmap != null) {
            Path roundedRectPath = new Path();
            float topLeft = cornerRadii[0];
            float topRight = cornerRadii[1];
            float bottomRight = cornerRadii[2];
            float bottomLeft = cornerRadii[3];

            // addRoundRect takes eight values, an x and a y radius for each corner, so each
            // corner's single radius is used for both and the corners come out circular.
            float[] radii = new float[]{
                    topLeft, topLeft,      // 左上
                    topRight, topRight,    // 右上
                    bottomRight, bottomRight,// 右下
                    bottomLeft, bottomLeft// 左下
            };

            roundedRectPath.addRoundRect(0, 0, getWidth(), getHeight(), radii, Path.Direction.CW);

            canvas.save();
            canvas.clipPath(roundedRectPath);
            // The bitmap is drawn at its own pixel size from the top-left corner and is not scaled
            // to the view; anything beyond the rounded rectangle is clipped.
            canvas.drawBitmap(mBlurredBitmap, 0, 0, mPaint);
            canvas.restore();
        }
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mBlurredBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // mBitmap must be non-null; the output allocation copies the input's type, so its size and
        // format match the blurred bitmap.
        mInAllocation = Allocation.createFromBitmap(mRenderScript, mBitmap);
        mOutAllocation = Allocation.createTyped(mRenderScript, mInAllocation.getType());

        mBlurScript.setRadius(blurRadius);
        mBlurScript.setInput(mInAllocation);
        mBlurScript.forEach(mOutAllocation);
        mOutAllocation.copyTo(mBlurredBitmap);

        invalidate();
    }
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topRight;
        cornerRadii[2] = bottomRight;
        cornerRadii[3] = bottomLeft;
        invalidate();
    }
    public float getMhd() {
        return blurRadius;
    }

    /**
     * Takes effect only on the next setBitmap, because the radius is applied to the script there
     * and no redraw is requested here.
     */
    public void setMhd(float blurRadius) {
        this.blurRadius = blurRadius;
    }
}
