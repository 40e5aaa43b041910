package com.jalmebex.libcore.tools;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops a picture to the given width:height ratio, keeping its bottom part; when the picture is
 * too wide, its sides are cut evenly.
 */
public class BottomCropTransformation extends BitmapTransformation {
    private final float widthRatio;
    private final float heightRatio;

    public BottomCropTransformation(float widthRatio, float heightRatio) {
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = Math.round(width * heightRatio / widthRatio);
        if (height > source.getHeight()) {
            height = source.getHeight();
            width = Math.round(height * widthRatio / heightRatio);
        }
        int x = (source.getWidth() - width) / 2;
        int y = source.getHeight() - height;
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("BottomCrop" + widthRatio + ":" + heightRatio).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BottomCropTransformation && ((BottomCropTransformation) o).widthRatio == widthRatio
                && ((BottomCropTransformation) o).heightRatio == heightRatio;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(widthRatio) * 31 + Float.hashCode(heightRatio);
    }
}
