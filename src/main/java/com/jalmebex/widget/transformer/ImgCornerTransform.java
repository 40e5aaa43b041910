/*
 * Glide bitmap step that paints the source through a clamped shader into a pooled bitmap of the
 * same size. It first draws the whole frame as a rounded rectangle, so all four corners are cut.
 * It then repaints each corner flagged by setExceptCorner as a plain square from the same shader.
 * The flags must be set before Glide runs the transform. The disk cache key folds in the radius
 * and all four flags, so results with different corners are cached apart.
 */
package com.jalmebex.widget.transformer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners with the given radius in pixels; setExceptCorner keeps the chosen
 * corners square.
 */
public class ImgCornerTransform extends BitmapTransformation {
    /**
     * Used as both the x and y corner radius, and also as the side of any square repainted over a
     * kept corner. Radius 20 repaints a 20 by 20 block.
     */
    private final float radius;
    private boolean leftTop, rightTop, leftBottom, rightBottom;

    public ImgCornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** Each true corner stays square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth(), h = source.getHeight();
        // The result keeps the source's own size rather than outWidth and outHeight, so a 300x200
        // source gives a 300x200 result.
        Bitmap out = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With CLAMP tiling and no matrix, canvas pixels map one to one onto source pixels. Any
        // shape drawn with this paint shows exactly that part of the picture.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // The round rect left this top-left square transparent near its corner; drawing the square
        // again with the picture shader restores the sharp corner.
        if (leftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (rightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (leftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (rightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any change of radius or flag changes the key. For example, radius 12 with only the top
        // corners kept square hashes "ImgCorner12.0truetruefalsefalse".
        messageDigest.update(("ImgCorner" + radius + leftTop + rightTop + leftBottom + rightBottom)
                .getBytes(StandardCharsets.UTF_8));
    }
}
