/*
 * Wraps Glide requests that put network, local, Base64 and bitmap images into ImageViews, with
 * each entry point choosing its own placeholder, error image, cache strategy, size override and
 * transformation. Most string-path loaders first pass the path through normalizeImageUrl and
 * checkUrlIsGif, send paths ending in gif to a GIF request and the rest to a drawable or bitmap
 * request bound to the view. Some helpers decode the image once to measure it, then call
 * showImageHeightRatio or showImageWidthRatio, which load it again and resize the view's layout
 * parameters. One-shot GIF playback runs from loadOneTimeGifFish through startGifPlayback and
 * setupGifPlayback. That path plays a GifDrawable once and reports the end to a GifListener
 * through either an animation callback or a timeout built from the frame delays. It keeps the last
 * GifDrawable in a static weak reference so the next load can use it as its placeholder.
 */
package com.jalmebex.libcore.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalmebex.libcore.R;
import com.jalmebex.libcore.glide.GlideApp;
import com.jalmebex.libcore.tools.BottomCropTransformation;
import com.jalmebex.widget.transformer.ImgCornerTransform;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 图片加载类
 */
public class GlideUtil {
    /**
     * The private constructor stops instances being created outside this class, so callers reach
     * the loaders through the static methods.
     */
    private GlideUtil() {
    }

    // =========================================================================
    // 常量
    // =========================================================================
    public static class Constant {
        /**
         * Private so the holder of shared numbers is never instantiated.
         */
        private Constant() {
        }

        public static final int CORNER_RADIUS = 20;

        /**
         * Serves two roles: the thumbnail size multiplier in intoVideoCover and the 0.5 rounding
         * offset in dip2px, so changing it changes both.
         */
        public static final float THUMB_SIZE = 0.5f;

        public static final int BLUR_VALUE = 20;
    }

    // =========================================================================
    // Public - 图片加载
    // =========================================================================

    public static void into(Context context, @NonNull String url, @NonNull ImageView imageView) {
        // UIUtils.isEmpty is applied to both the string and the view; on any empty input the
        // method returns before touching the view, so it keeps whatever it showed before.
        if (UIUtils.isEmpty(url) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // A path whose last three characters are gif or GIF goes to loadGifThumbnailImage as an
        // animated GifDrawable; every other path takes the drawable request below.
        if (checkUrlIsGif(url)) {
            loadGifThumbnailImage(context, imageView, url);
            return;
        }

        // Binding to the view lets into() replace any earlier request on the same ImageView; the
        // transparent colour serves as both placeholder and error image, and dontAnimate shows the
        // result without a transition.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(url))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 图片加载
     */
    public static void into(Context context, Uri uri, @NonNull ImageView imageView, int errorID) {
        // Unlike the String overloads there is no GIF check and no URL normalization for a Uri; it
        // is handed to Glide as given.
        if (UIUtils.isEmpty(uri) || imageView == null) {
            return;
        }
        // errorID is only set as the placeholder; with no error drawable set, Glide shows the
        // placeholder again when the load fails.
        GlideApp.with(imageView).load(uri).placeholder(errorID).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().priority(Priority.NORMAL).into(imageView);
    }

    /**
     * 图片加载（本地文件）
     *
     * @param context       上下文
     * @param file          图片文件
     * @param imageView     目标ImageView
     * @param placeholderID 占位图
     */
    public static void into(Context context, File file, @NonNull ImageView imageView, int placeholderID) {
        // File paths skip normalization and the GIF branch; an empty file or null view leaves the
        // view untouched.
        if (UIUtils.isEmpty(file) || imageView == null) {
            return;
        }
        // placeholderID also stands in on failure, because no separate error drawable is set.
        GlideApp.with(imageView).load(file).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderID).dontAnimate().priority(Priority.NORMAL).into(imageView);
    }

    /**
     * 图片加载（指定长宽）
     */
    public static void into(Context context, @NonNull String url, @NonNull ImageView imageView, int width, int width_height, int errorID) {
        // This overload has no GIF branch, so the path goes straight to the default drawable
        // request with a fixed decode size.
        if (UIUtils.isEmpty(url) || imageView == null) {
            return;
        }
        // override takes pixels, width first and width_height as the height, so override(300, 200)
        // decodes to fit 300 by 200 px whatever the view's own size is.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(url)).placeholder(R.color.transparent).error(errorID)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().priority(Priority.NORMAL)
                .override(width, width_height)
                .into(imageView);
    }

    /**
     * 图片加载
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     * @param errorID   占位图
     */
    public static void into(Context context, @NonNull String imagePath, @NonNull ImageView imageView, int errorID) {

        // Null or empty path, or a null view, returns without changing the view.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths ignore errorID and use the transparent placeholder from loadGifThumbnailImage
        // instead.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // errorID is only the placeholder here; Glide reuses it on failure since no error drawable
        // is given.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .placeholder(errorID)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 图片加载（自定义占位图和失败图）
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     * @param defaultID 占位图/失败图
     */
    public static void intoDefaultPic(Context context, @NonNull String imagePath, @NonNull ImageView imageView, int defaultID) {
        // Empty path or view returns early, so the default picture is not shown for empty input.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // GIF paths are requested with asGif, so data that does not decode as a GIF fails into
        // defaultID; thumbnail(0.5f) first shows a half-size version of the same source.
        if (checkUrlIsGif(imagePath)) {
            GlideApp.with(imageView)
                    .asGif()
                    .load(normalizeImageUrl(imagePath))
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(defaultID)
                    .error(defaultID)
                    .thumbnail(0.5f)
                    .into(imageView);
            return;
        }

        // defaultID covers both the loading state and failure for static images.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .placeholder(defaultID)
                .error(defaultID)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 图片加载（指定宽高，渐显动画）
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     * @param width     宽度（像素）
     * @param height    高度（像素）
     */
    public static void intoWidthHeight(Context context, @NonNull String imagePath, @NonNull ImageView imageView, int width, int height) {
        // Width and height here are in pixels and are passed straight to override.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // GIF paths ignore width and height and load at the view's size through
        // loadGifThumbnailImage.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // Unlike most loaders in this class it keeps a cross-fade transition instead of
        // dontAnimate, so the image fades in over the transparent placeholder.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .override(width, height)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(DrawableTransitionOptions.withCrossFade())
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 图片加载（在View的消息队列中设置图片）
     *
     * @param context       上下文
     * @param imagePath     图片路径
     * @param imageView     目标ImageView
     * @param placeholderID 占位图
     */
    public static void intoForOverlayView(Context context, String imagePath, ImageView imageView, int placeholderID) {
        // A plain null check on the view, so it tolerates an unannotated caller passing null.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths take a private overlay variant that also posts the result to the view instead
        // of using a view target.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImageForOverlay(context, imageView, imagePath);
            return;
        }

        // The request is scoped by context and delivered to a SimpleTarget that is not bound to
        // the view, so a later load on the same ImageView does not cancel this one.
        GlideApp.with(context)
                .asDrawable()
                .load(normalizeImageUrl(imagePath))
                .placeholder(placeholderID)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Setting the drawable through imageView.post runs it later on the UI
                        // thread via the view's message queue, outside Glide's callback.
                        imageView.post(() -> imageView.setImageDrawable(resource));
                    }
                });
    }

    // =========================================================================
    // Public - 显示类
    // =========================================================================

    /**
     * 显示部分图片
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 图片View
     */
    public static void intoBottom(Context context, @NonNull String imagePath, @NonNull ImageView imageView) {
        // Empty path or view returns without clearing the current image.
        if (UIUtils.isEmpty(imagePath)||UIUtils.isEmpty(imageView)) {
            return;
        }

        // GIF paths skip the bottom crop and load uncropped through loadGifThumbnailImage.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }
        // BottomCropTransformation gets the fixed ratio arguments 2 and 3 here, while
        // cusIntoBottom lets the caller choose them.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .transform(new BottomCropTransformation(2, 3))
                .into(imageView);
    }

    /**
     * 显示部分Bitmap图片
     *
     * @param bitmap      图片
     * @param imageView   图片View
     * @param widthRatio  裁剪宽度比例
     * @param heightRatio 裁剪高度比例
     */
    public static void cusIntoBottom(Bitmap bitmap, ImageView imageView, float widthRatio, float heightRatio) {
        // There are no null checks, so a null view reaches GlideApp.with directly; the bitmap is
        // loaded as the model and cropped with the caller's ratios.
        GlideApp.with(imageView)
                .load(bitmap)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .transform(new BottomCropTransformation(widthRatio, heightRatio))
                .into(imageView);
    }

    /**
     * 显示base64图片
     */
    public static void loadBase64Image(Context context, String id, String result, ImageView imageView) {
        // Without a view there is nothing to update, so it returns before any other check.
        if (imageView == null) return;
        // With a view but a missing context, data or id, the view is cleared to transparent
        // instead of keeping an old image.
        if (context == null || UIUtils.isEmpty(result) || UIUtils.isEmpty(id)) {
            imageView.setImageResource(R.color.transparent);
            return;
        }

        // Data starting with http is treated as a URL and loaded by the three-argument into,
        // including its GIF branch.
        if (result.startsWith("http")) {
            into(context, result, imageView);
        } else {
            try {

                // For input like data:image/png;base64,AAAA everything up to and including the
                // first comma is dropped, leaving AAAA.
                if (result.startsWith("data:image")) {
                    result = result.substring(result.indexOf(",") + 1);
                } else if (result.startsWith("base64,")) {
                    // The prefix base64, is seven characters long, so substring(7) removes exactly
                    // that prefix.
                    result = result.substring(7);
                }
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below turns into a transparent view.
                byte[] imageBytes = Base64.decode(result, Base64.DEFAULT);
                // id becomes the request signature, so the cache key changes whenever id changes;
                // disk caching is off for decoded bytes.
                Glide.with(context)
                        .load(imageBytes).signature(new ObjectKey("" + id))
                        .placeholder(R.color.transparent)
                        .error(R.color.transparent)
                        .priority(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imageView);
            } catch (Exception e) {
                // Any failure while stripping, decoding or starting the request logs the stack
                // trace and clears the view to transparent.
                e.printStackTrace();
                imageView.setImageResource(R.color.transparent);
            }
        }
    }

    /**
     * 加载视频封面
     */
    public static void intoVideoCover(Context context, @NonNull String imagePath, @NonNull ImageView imageView) {
        // Empty path or view returns without changing the view.
        if (UIUtils.isEmpty(imagePath)||UIUtils.isEmpty(imageView)) {
            return;
        }

        // GIF covers are decoded as animated GIFs, with a thumbnail at THUMB_SIZE (half) of the
        // target size shown first.
        if (checkUrlIsGif(imagePath)) {
            GlideApp.with(imageView)
                    .asGif()
                    .load(normalizeImageUrl(imagePath))
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .thumbnail(Constant.THUMB_SIZE)
                    .into(imageView);
        } else {
            // skipMemoryCache(true) makes each cover load decode again from the disk cache instead
            // of reusing a memory-cached copy.
            GlideApp.with(imageView)
                    .load(normalizeImageUrl(imagePath))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.color.transparent)
                    .error(R.color.transparent)
                    .dontAnimate()
                    .priority(Priority.NORMAL)
                    .into(imageView);
        }
    }

    /**
     * 显示底部裁剪图片
     *
     * @param imagePath 图片路径
     * @param imageView 图片View
     * @param width     宽度（dp）
     * @param height    高度（dp）
     */
    public static void intoBottomImg(Context context, @NonNull String imagePath, @NonNull ImageView imageView, int width, int height) {
        if (UIUtils.isEmpty(imagePath)||UIUtils.isEmpty(imageView)) {
            return;
        }
        // Converts the dp arguments to pixels; for example 100 dp at density 2.0 gives 200 px, and
        // the cast truncates any fraction.
        width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, imageView.getResources().getDisplayMetrics());
        height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, imageView.getResources().getDisplayMetrics());
        // Scoped by context rather than the view; override fixes the output box that the
        // transformation below receives.
        GlideApp.with(context)
                .load(normalizeImageUrl(imagePath))
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .transform(new BitmapTransformation() {
                    // Scales the source so it covers the outWidth by outHeight box, then keeps the
                    // horizontally centred bottom part.
                    @Override
                    public Bitmap transform(@NonNull BitmapPool bitmapPool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                        // 计算目标高度（保持长宽比）
                        float scale = Math.max((float) outWidth / (float) toTransform.getWidth(), (float) outHeight / (float) toTransform.getHeight());
                        // The larger ratio makes the scaled image cover the box; a 600x300 source
                        // into 300x200 gives scale max(0.5, 0.667) = 0.667 and a 400x200 target,
                        // and Math.max keeps rounding from dropping below the box.
                        int targetWidth = Math.max(outWidth, Math.round(scale * toTransform.getWidth()));
                        // For that 400x200 target the crop starts at x = (400 - 300) / 2 = 50 and
                        // y = 200 - 200 = 0, so the bottom edge and horizontal centre are kept.
                        int targetHeight = Math.max(outHeight, Math.round(scale * toTransform.getHeight()));

                        // 缩放图片到目标尺寸
                        Bitmap resizedBitmap = Bitmap.createScaledBitmap(toTransform, targetWidth, targetHeight, true);

                        // 裁剪底部区域
                        return Bitmap.createBitmap(resizedBitmap, (targetWidth - outWidth) / 2, targetHeight - outHeight, outWidth, outHeight);
                    }

                    // Feeds the disk cache key so results of this transformation are cached under
                    // a key that differs from the untransformed image.
                    @Override
                    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                        // A fixed string is hashed, so every instance of this anonymous
                        // transformation produces the same key contribution.
                        messageDigest.update(("bottom-crop-transform").getBytes());
                    }
                })
                .into(imageView);
    }

    // =========================================================================
    // Public - 辅助工具
    // =========================================================================

    /**
     * 自适应控件宽高，根据设置的宽度值设置控件的高度
     *
     * @param mContext 上下文
     * @param img_url  图片URL链接
     * @param ivPic    需要执行自适应的控件
     */
    public static void getRealImageStyle(final Context mContext, final String img_url, final ImageView ivPic) {
        // Returns without any request when the URL is empty or the view is null.
        if (UIUtils.isEmpty(img_url) || ivPic == null) {
            return;
        }
        // 获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Screen size is read before the network request and captured in the final values used by
        // the callback.
        int screenHeight = ScreenUtils.getScreenHeight(mContext);

        final int finalPic_width;
        final int finalPic_height;

        // Widths below 360 px are raised to 360 and heights below 680 px to 680, so a 320x640
        // screen gives 360 and 680.
        if (screenWidth < 360) {
            finalPic_width = 360;
        } else {
            finalPic_width = screenWidth;
        }
        if (screenHeight < 680) {
            finalPic_height = 680;
        } else {
            finalPic_height = screenHeight;
        }

        // 先获取网络图片的宽高
        GlideApp.with(ivPic)
                .asBitmap()
                .load(normalizeImageUrl(img_url))
                .into(new SimpleTarget<Bitmap>() {
                    // This first request only measures the decoded bitmap; it never sets it on the
                    // view.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();
                        // Portrait images, or a zero-sized decode, go to showImageHeightRatio with
                        // the clamped screen height; landscape and square images go to
                        // showImageWidthRatio with the clamped width.
                        if (intrinsicWidth < intrinsicHeight || intrinsicHeight <= 0 || intrinsicWidth <= 0) {
                            // The helper starts a second request for the same URL, which the disk
                            // cache usually serves, and displays that result.
                            showImageHeightRatio(mContext, img_url, ivPic, finalPic_height);
                        } else {
                            showImageWidthRatio(mContext, img_url, ivPic, finalPic_width);
                        }

                    }
                });
    }

    /**
     * dp值转像素值
     *
     * @param context Context
     * @param dpValue dp值
     */
    public static int dip2px(Context context, float dpValue) {
        // density is the display's pixels per dp, for example 2.75 on some phones.
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + Constant.THUMB_SIZE);
    }



    /**
     * No request is made for a null view.
     */
    public static void intoBitmap(Context context, Bitmap bm, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // A recycled bitmap cannot be drawn, so it and null both show window_background instead of
        // reaching Glide.
        if (bm == null || bm.isRecycled()) {
            imageView.setImageResource(R.color.window_background);
            return;
        }
        // window_background is both placeholder and error image for the bitmap model.
        GlideApp.with(imageView)
                .load(bm).placeholder(R.color.window_background).error(R.color.window_background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate().priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 图片加载（透明占位图）
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     */
    public static void intoCrop(Context context, @NonNull String imagePath, @NonNull ImageView imageView) {
        // Empty path or view returns early; no crop transformation is added, so the view's
        // scaleType decides how the image fits.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // GIF paths go through loadGifThumbnailImage like the other loaders.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     */
    public static void intoUrlBitmap(Context context, String imagePath, @NonNull ImageView imageView) {
        // Only the view is required; a null or empty path is handled below by showing a colour.
        if (imageView == null) {
            return;
        }

        // An empty path replaces the current image with window_background, so a recycled view does
        // not keep a stale picture.
        if (StringUtils.isEmpty(imagePath)) {
            imageView.setImageResource(R.color.window_background);
            return;
        }

        // asBitmap decodes to a still Bitmap, so a GIF URL shows only a single frame here.
        GlideApp.with(imageView)
                .asBitmap()
                .load(normalizeImageUrl(imagePath))
                .placeholder(R.color.window_background)
                .error(R.color.window_background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 不知道图片的情况下，自适应图片大小
     */
    public static void loadImgAutoSize(final Context mContext, final String imagePath, final ImageView imageView) {
        // Returns without a request for an empty path or null view.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIFs are shown directly without any resizing of the view.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(mContext, imageView, imagePath);
            return;
        }

        GlideApp.with(imageView)
                .asBitmap()
                .load(normalizeImageUrl(imagePath))
                .into(new SimpleTarget<Bitmap>() {
                    // The decoded bitmap is only measured here; display happens in the ratio
                    // helpers with another request.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int intrinsicWidth = resource.getWidth();
                        int intrinsicHeight = resource.getHeight();

                        // Portrait or zero-sized images keep the view's current height; landscape
                        // and square images keep its current width.
                        if (intrinsicWidth < intrinsicHeight || intrinsicHeight <= 0 || intrinsicWidth <= 0) {
                            // getHeight is read when the bitmap arrives; a view that has not been
                            // laid out yet reports 0, which gives a computed width of 0 too.
                            showImageHeightRatio(mContext, imagePath, imageView, imageView.getHeight());
                        } else {
                            // getWidth is likewise 0 before layout, which makes the computed
                            // height 0.
                            showImageWidthRatio(mContext, imagePath, imageView, imageView.getWidth());
                        }
                    }
                });
    }

    /**
     * 加载圆形图像
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView target ImageView
     */
    public static void loadCirclePic(Context context, String imagePath, ImageView imageView) {

        // Empty path or null view returns before any request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths are loaded unclipped through loadGifThumbnailImage, so they are not made
        // circular.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // Scoped by context rather than the view, with no placeholder or error drawable set.
        GlideApp.with(context)
                .load(normalizeImageUrl(imagePath))
                .centerCrop()
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 获取圆形图片 自定义占位图
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView target ImageView
     * @param err_img   占位图
     */
    public static void loadCircularImgDefaultPic(final Context context, final String imagePath, final ImageView imageView, int err_img) {
        // Context is checked too because the circular drawable needs context.getResources().
        if (context == null || imageView == null) {
            return;
        }
        // Empty or non-http paths return without touching the view, so neither err_img nor any
        // other image is shown for them.
        if (UIUtils.isEmpty(imagePath) || !imagePath.startsWith("http")) {
            return;
        }
        // err_img is used both while loading and on failure.
        GlideApp.with(imageView)
                .asBitmap()
                .load(normalizeImageUrl(imagePath))
                .placeholder(err_img).error(err_img)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    // Overriding setResource replaces the default bitmap handling, so the circle
                    // is applied when drawing rather than by transforming the bitmap.
                    @Override
                    public void setResource(Bitmap resource) {
                        if (context == null || imageView == null) {
                            return;
                        }
                        // RoundedBitmapDrawable with setCircular(true) draws the bitmap clipped to
                        // a circle based on its shorter side; the source bitmap is not modified.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * 获取加载圆形图片
     **/
    public static void loadRoundPic(Context context, String imagePath, ImageView imageView) {
        // Empty path or null view returns without a request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIFs skip the circular clipping and play as they are.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // asBitmap gives a still bitmap that the target below wraps into a circular drawable, with
        // transparent placeholder and error image.
        GlideApp.with(imageView)
                .asBitmap()
                .load(normalizeImageUrl(imagePath))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        if (context == null || imageView == null) {
                            return;
                        }
                        // Same circular wrapping as loadCircularImgDefaultPic, built from the
                        // context's resources.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        roundedBitmapDrawable.setCircular(true);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    /**
     * 获取圆角图片
     *
     * @param radius 圆角的弧度(像素)
     */
    public static void loadRoundPicCusRadio(Context context, String imagePath, ImageView imageView, int radius) {
        // Context is required here, unlike in most loaders.
        if (context == null || UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }
        // GIF paths ignore radius and load without rounded corners.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }
        // RoundedCorners gets radius in pixels as passed, with no dp conversion, unlike
        // intoPicAngle and loadCusPic.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .apply(new RequestOptions().transform(new RoundedCorners(radius)))
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // =========================================================================
    // Public - 圆角类
    // =========================================================================

    /**
     * 加载带圆角的图片
     */
    public static void intoPicAngle(Context context, @NonNull String imagePath, @NonNull ImageView imageView, int radius) {
        // Empty path or null view returns before any request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        if (checkUrlIsGif(imagePath)) {
            // GIFs go to loadGifImage with the same radius so they also get rounded corners.
            loadGifImage(context, imageView, imagePath, radius);
            return;
        }

        // skipMemoryCache(true) means every call decodes again from the disk cache.
        RequestOptions options = new RequestOptions().fitCenter().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The radius is converted from dp with dip2px, so 8 dp at density 3.0 becomes 24 px;
        // optionalTransform applies the centre crop plus corners only to resource types it can
        // transform.
        options.optionalTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(dip2px(context, radius))));

        // The combined options are applied before the transparent placeholder and error image are
        // added.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .apply(options)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .into(imageView);
    }

    /**
     * 加载圆角Imageview
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     */
    public static void intoRoundedImg(Context context, @NonNull String imagePath, @NonNull RoundedImageView imageView) {
        // Empty path or null view returns without a request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths go through loadGifThumbnailImage, which accepts any ImageView including this
        // RoundedImageView.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // The request itself adds no corner transformation; the loaded drawable is set on the
        // RoundedImageView as it is.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    /**
     * 自定义圆角Imageview（底部两角不做圆角）
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     * @param radius    圆角度数
     */
    public static void loadCusAnglePicNice(Context context, String imagePath, RoundedImageView imageView, int radius) {
        // Empty path or null view returns before any request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths skip ImgCornerTransform and load unclipped.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // radius is treated as dp and converted with dip2px before being handed to
        // ImgCornerTransform together with the context.
        ImgCornerTransform transformation = new ImgCornerTransform(context, dip2px(context, radius));
        transformation.setExceptCorner(false, false, true, true);
        // asBitmap with skipMemoryCache(true), so each call decodes a still bitmap again from disk
        // before the corner transform runs.
        GlideApp.with(imageView)
                .asBitmap()
                .load(normalizeImageUrl(imagePath))
                .skipMemoryCache(true)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 自定义圆角图片
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @param imageView 目标ImageView
     * @param radius    圆角度数
     */
    public static void loadCusPic(Context context, String imagePath, ImageView imageView, int radius) {
        // Empty path or null view returns before any request.
        if (UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }

        // GIF paths skip the corner transform.
        if (checkUrlIsGif(imagePath)) {
            loadGifThumbnailImage(context, imageView, imagePath);
            return;
        }

        // Same dp-to-pixel conversion of radius as loadCusAnglePicNice, but with all four flags
        // passed as false.
        ImgCornerTransform transformation = new ImgCornerTransform(context, dip2px(context, radius));
        transformation.setExceptCorner(false, false, false, false);
        // Unlike loadCusAnglePicNice this keeps the default drawable decode rather than asBitmap;
        // memory caching is skipped in both.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(imagePath))
                .skipMemoryCache(true)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .transform(transformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 加载自定义的图像 (cus图片)
     */
    public static void loadCusImg(final Context context, String img_url, RoundedImageView imageView) {
        // Empty URL or null view returns before any request.
        if (UIUtils.isEmpty(img_url) || imageView == null) {
            return;
        }

        // No GIF check and no error drawable, so a failed load keeps the transparent placeholder.
        GlideApp.with(imageView)
                .load(normalizeImageUrl(img_url))
                .placeholder(R.color.transparent)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    // =========================================================================
    // Public - GIF 相关
    // =========================================================================

    /**
     * 加载gif图片
     *
     * @param imageView imageview
     * @param imgUrl    图片url
     * @param radius    圆角度数
     */
    public static void loadGifImage(Context context, ImageView imageView, String imgUrl, int radius) {
        // All three of context, URL and view must be present.
        if (context == null || UIUtils.isEmpty(imgUrl) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // These options carry fitCenter plus caching and priority; the same priority and disk
        // strategy are set again on the request below.
        RequestOptions options = new RequestOptions().fitCenter().skipMemoryCache(true)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Uses UIUtils.dip2px rather than this class's dip2px for the radius; optionalTransform
        // skips resource types it cannot transform instead of failing.
        options.optionalTransform(new MultiTransformation<>(new FitCenter(), new RoundedCorners(UIUtils.dip2px(context, radius))));

        // asGif means non-GIF data fails, and thumbnail(0.5f) shows a half-size version first.
        GlideApp.with(imageView)
                .asGif()
                .load(normalizeImageUrl(imgUrl))
                .apply(options)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .thumbnail(0.5f)
                .into(imageView);
    }

    /**
     * gif加载默认
     *
     * @param defuat 占位图/失败图
     */
    public static void loadGifImageDefault(Context context, ImageView imgView, String url, int defuat) {
        // Empty URL or view returns without showing the default image.
        if (UIUtils.isEmpty(url) || UIUtils.isEmpty(imgView)) {
            return;
        }

        // defuat covers both loading and failure for the GIF request.
        GlideApp.with(imgView)
                .asGif()
                .load(normalizeImageUrl(url))
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(defuat)
                .error(defuat)
                .thumbnail(0.5f)
                .into(imgView);
    }

    /**
     * 加载GIF缩略图（支持Fragment生命周期）
     *
     * @param context   上下文
     * @param imageView ImageView，不能为null
     * @param imagePath 图片路径，不能为null
     */
    public static void loadGifThumbnailImage(Context context, @NonNull ImageView imageView, @NonNull String imagePath) {
        // Re-checks inputs because it is public and can be called directly, not only from the
        // loaders above.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }

        // Bound to the view so a newer request on the same view replaces it; transparent colour
        // for placeholder and error, half-size thumbnail first.
        GlideApp.with(imageView)
                .asGif()
                .load(normalizeImageUrl(imagePath))
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.transparent)
                .error(R.color.transparent)
                .thumbnail(0.5f)
                .into(imageView);
    }

    /**
     * No null checks here; its only caller, intoForOverlayView, has already checked the path and
     * view.
     */
    private static void loadGifThumbnailImageForOverlay(Context context, ImageView imageView, String imagePath) {
        // asDrawable lets Glide decode GIF data into its animated drawable type; no placeholder or
        // error image is set.
        GlideApp.with(context)
                .asDrawable()
                .load(normalizeImageUrl(imagePath))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Posted to the view's queue like the static overlay path, so it runs
                        // later on the UI thread.
                        imageView.post(() -> imageView.setImageDrawable(resource));
                    }
                });
    }

    /**
     * Unregisters the callback first so the drawable no longer reports to it, then notifies.
     */
    private static void cleanupAndNotify(final GifDrawable resource, final ImageView targetView, final GifListener listener, final Animatable2Compat.AnimationCallback callback) {
        // The listener is notified in both the normal and the failing branch, so a cleanup error
        // still ends playback for the caller.
        try {
            resource.unregisterAnimationCallback(callback);
            GlideUtil.notifyCompletion(listener);
        } catch (Exception e) {
            // Failures are logged under the GlideLoader tag and not rethrown.
            Log.w("GlideLoader", "Cleanup failed", e);
            GlideUtil.notifyCompletion(listener);
        }
    }

    /**
     * Receives a single end-of-playback signal from the one-shot GIF path, whether the animation
     * ended, timed out, failed to load or failed to set up.
     */
    public interface GifListener {
        void gifPlayComplete();
    }

    /**
     * A view-bound target for the one-shot GIF request; its callbacks do nothing, so the request
     * is tied to the view while setupGifPlayback puts the drawable on it.
     */
    public static class GifCustomTarget extends CustomViewTarget<ImageView, GifDrawable> {
        public GifCustomTarget(ImageView imageView) {
            super(imageView);
        }

        @Override
        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
            // 该方法在加载完成后立即调用
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // 该方法在加载失败时立即调用
        }

        @Override
        public void onResourceCleared(@Nullable Drawable placeholder) {
            // 该方法在资源释放时立即调用
        }
    }

    /**
     * Null-tolerant wrapper so callers can pass no listener.
     */
    private static void notifyCompletion(GifListener listener) {
        if (listener != null) {
            listener.gifPlayComplete();
        }
    }


    /**
     * Walks Glide's private fields state, frameLoader and gifDecoder by reflection and calls the
     * decoder's getDelay for each frame; any missing field or method throws, which setupTimeout
     * catches.
     */
    private static int calculateGifTotalDuration(GifDrawable resource) throws Exception {
        Field stateField = GifDrawable.class.getDeclaredField("state");
        stateField.setAccessible(true);
        Object state = stateField.get(resource);
        // frameLoaderFiled.getType() is used below so gifDecoder is looked up on the field's
        // declared type.
        Field frameLoaderFiled = state.getClass().getDeclaredField("frameLoader");
        frameLoaderFiled.setAccessible(true);
        Field gifDecoderField = frameLoaderFiled.getType().getDeclaredField("gifDecoder");
        gifDecoderField.setAccessible(true);
        Object gifDecoder = gifDecoderField.get(frameLoaderFiled.get(state));
        Method getDelayMethod = gifDecoder.getClass().getDeclaredMethod("getDelay", int.class);
        getDelayMethod.setAccessible(true);

        // Sums each frame's delay in milliseconds; 12 frames of 80 ms give 960.
        int totalDuration = 0;
        // getFrameCount comes from the public GifDrawable API, while the delays come through the
        // reflective method.
        for (int i = 0; i < resource.getFrameCount(); i++) {
            totalDuration += (int) getDelayMethod.invoke(gifDecoder, i);
        }
        return totalDuration;
    }

    /**
     * 设置最后访问的GIF Drawable引用
     */
    public static void setLastGifDrawableRef(WeakReference lastGifDrawableRef) {
        // Replaces the static reference used by getLastGifDrawable; it accepts a raw WeakReference
        // from callers.
        GlideUtil.lastGifDrawableRef = lastGifDrawableRef;
    }

    /**
     * Checks the file extension first and then the last three characters, each on the normalized
     * URL.
     */
    public static boolean checkUrlWithLocalIsGif(String url) {
        if (UIUtils.isEmpty(url)) {
            return false;
        }
        String normalizedUrl = normalizeImageUrl(url);
        // Check local extension first
        String extension = FileUtils.getFileExtension(normalizedUrl);
        // contentEquals is case-sensitive, so only a lowercase gif extension matches in this first
        // check.
        if (extension.contentEquals("gif")) {
            return true;
        }

        // Check URL pattern
        if (!UIUtils.isEmpty(normalizedUrl) && normalizedUrl.length() > 4) {
            // The suffix check also accepts GIF but not mixed case such as Gif, and a trailing
            // query like a.gif?x=1 ends in x=1 and does not match.
            String lastThreeChars = normalizedUrl.substring(normalizedUrl.length() - 3, normalizedUrl.length());
            return lastThreeChars.equals("gif") || lastThreeChars.equals("GIF");
        }

        return false;
    }

    /**
     * Context, path and view must all be present; no placeholder or error image is set in either
     * branch.
     */
    public static void loadPetAnimation(Context context, String imagePath, ImageView imageView) {
        if (context == null || UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }
        // GIF paths decode as animated GIFs, everything else as a drawable without a transition.
        if (checkUrlIsGif(imagePath)) {
            GlideApp.with(context)
                    .asGif()
                    .load(normalizeImageUrl(imagePath))
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(normalizeImageUrl(imagePath))
                    .dontAnimate()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载悬浮宠物动画
     *
     * @param context       Context
     * @param imagePath     图片路径
     * @param imageView     要加载的ImageView
     * @param placeholderID GIF的占位图/失败图
     */
    public static void loadFloatPetAnimation(Context context, String imagePath, ImageView imageView, int placeholderID) {
        // Returns without changes if context, path or view is missing.
        if (context == null || UIUtils.isEmpty(imagePath) || imageView == null) {
            return;
        }
        // placeholderID only applies to the GIF branch; static images get no placeholder.
        if (checkUrlIsGif(imagePath)) {
            // DiskCacheStrategy.RESOURCE caches the decoded GIF resource rather than the source
            // data, while the static branch uses ALL.
            GlideApp.with(context)
                    .asGif()
                    .load(normalizeImageUrl(imagePath))
                    .placeholder(placeholderID)
                    .error(placeholderID)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else {
            GlideApp.with(context)
                    .load(normalizeImageUrl(imagePath))
                    .dontAnimate()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * 加载本地GIF资源
     *
     * @param context   Context
     * @param gifResId     GIF资源ID
     * @param imageView ImageView
     */
    public static void loadLocalGif(Context context, int gifResId, ImageView imageView) {
        // gifResId is a drawable or raw resource id; no cache strategy is set, so Glide's default
        // applies.
        if (context == null || imageView == null) {
            return;
        }

        // Scoped by context; asGif makes a non-GIF resource fail.
        GlideApp.with(context)
                .asGif()
                .load(gifResId)
                .into(imageView);
    }

    // =========================================================================
    // Public - 动画与清理
    // =========================================================================

    /**
     * 加载宠物动画
     *
     * @param context   Context
     * @param imagePath 图片资源ID
     * @param imageView 要加载的ImageView
     * @param isGif     是否需要加载Gif
     */
    public static void loadPetAnimationLocal(Context context, ImageView imageView, int imagePath, boolean isGif) {
        // Context and view are required; the int argument named imagePath is a resource id.
        if (context == null || imageView == null) {
            return;
        }
        // The caller decides GIF or static through isGif; the resource itself is not inspected.
        if (isGif) {
            GlideApp.with(imageView)
                    .asGif()
                    .load(imagePath)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        } else {
            // Static resources load without a transition.
            GlideApp.with(imageView)
                    .load(imagePath)
                    .dontAnimate()
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Drops only the static reference, so the next loadOneTimeGifFish runs with no placeholder.
     */
    public static void clearCacheFish() {
        // The drawable itself and any view still showing it are left as they are.
        lastGifDrawableRef = null;
    }

    /**
     * 加载一次性GIF（以上一次的GIF作为占位图）
     *
     * @param context       Context
     * @param imageView     图片View
     * @param imagePath     图片路径
     * @param gifListener   GifListener
     */
    public static void loadOneTimeGifFish(final @NonNull Activity context, String imagePath, ImageView imageView, GifListener gifListener) {
        // Loads are skipped for a finishing activity; the listener is not notified in that case.
        if (context == null || context.isFinishing()) {
            return;
        }

        // Fetched before the request so the previous GIF stays on screen as placeholder and also
        // as error image; null when none is stored.
        Drawable placeholder = getLastGifDrawable();

        // Glide.with(activity) ties the request to the activity's lifecycle; a null imagePath
        // normalizes to null, which Glide treats as a failed load and reports through
        // onLoadFailed.
        Glide.with(context)
                .asGif()
                .load(normalizeImageUrl(imagePath))
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .placeholder(placeholder)
                .error(placeholder)
                .dontTransform()
                .listener(new RequestListener<GifDrawable>() {
                    // On failure the caller still gets a completion signal so it does not wait for
                    // a GIF that never plays.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        if (gifListener != null) {
                            // Posted to the view's queue so the listener runs on the UI thread
                            // after Glide's failure callback returns.
                            imageView.post(() -> gifListener.gifPlayComplete());
                        }
                        // Returning false lets Glide go on to GifCustomTarget.onLoadFailed, which
                        // does nothing.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Stored before playback so the next call can use this GIF as its
                        // placeholder.
                        setLastGifDrawableRef(new WeakReference<>(resource));
                        // Playback is started from the listener because
                        // GifCustomTarget.onResourceReady is empty.
                        startGifPlayback(resource, imageView, gifListener, context);
                        // Returning false still calls the target's empty onResourceReady; the
                        // drawable reaches the view only through setupGifPlayback.
                        return false;
                    }
                })
                .into(new GifCustomTarget(imageView));
    }

    /**
     * 按期望高度等比例设置控件尺寸
     */
    public static void showImageHeightRatio(final Context context, final String imagePath, final ImageView imageView, final int expectedHeight) {
        // Empty path or view returns without a request.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }
        // Loads the image as a still bitmap and only then sizes the view from its real
        // proportions.
        GlideApp.with(imageView)
                .asBitmap()
                .placeholder(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .load(normalizeImageUrl(imagePath))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitWidth = resource.getWidth();
                        int bitHeight = resource.getHeight();
                        int widthHeight = expectedHeight;
                        // The width keeps the image's aspect ratio: expectedHeight 680 with a
                        // 300x600 bitmap gives 680 * 300 / 600 = 340.
                        int heightWidth = expectedHeight * bitWidth / bitHeight;
                        // The existing layout params object is changed in place; the bitmap is set
                        // right after.
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = widthHeight;
                        params.width = heightWidth;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 按期望宽度等比例设置控件尺寸
     */
    public static void showImageWidthRatio(final Context context, final String imagePath, final ImageView imageView, final int expectedWidth) {
        // Empty path or view returns without a request.
        if (UIUtils.isEmpty(imagePath) || UIUtils.isEmpty(imageView)) {
            return;
        }
        // Same bitmap request as showImageHeightRatio, with the width fixed instead of the height.
        GlideApp.with(imageView)
                .asBitmap()
                .placeholder(R.color.transparent)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .priority(Priority.NORMAL)
                .load(normalizeImageUrl(imagePath))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int bitWidth = resource.getWidth();
                        int bitHeight = resource.getHeight();
                        // The height keeps the aspect ratio: expectedWidth 360 with an 800x400
                        // bitmap gives 360 * 400 / 800 = 180.
                        int heightWidth = expectedWidth * bitHeight / bitWidth;
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        params.height = heightWidth;
                        params.width = expectedWidth;
                        imageView.setImageBitmap(resource);
                    }
                });
    }

    // =========================================================================
    // Private - GIF 内部辅助
    // =========================================================================

    public static void startGifPlayback(GifDrawable resource, ImageView imageView, GifListener listener, Context context) {
        // Public entry that hands everything to setupGifPlayback.
        setupGifPlayback(resource, imageView, listener, context);
    }

    private static void setupGifPlayback(GifDrawable resource, ImageView imageView, GifListener listener, Context context) {
        try {
            // Stops whatever animated drawable the view currently shows, such as the previous GIF,
            // before it is replaced.
            stopCurrentAnimation(imageView);
            // A loop count of 1 plays the GIF once, after which onAnimationEnd fires.
            resource.setLoopCount(1);

            // The flag is shared by the animation callback and the timeout; compareAndSet lets
            // only the first of them report completion.
            AtomicBoolean completed = new AtomicBoolean(false);
            Animatable2Compat.AnimationCallback callback = new Animatable2Compat.AnimationCallback() {
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    if (completed.compareAndSet(false, true)) {
                        // Passing this lets cleanup unregister exactly this callback.
                        finishGifPlayback(resource, imageView, listener, this);
                    }
                }
            };

            // Registration also comes before start so the end of a very short GIF is not missed.
            resource.registerAnimationCallback(callback);  // 先注册，再设置超时
            // The timeout is a second route to completion if onAnimationEnd never arrives.
            setupTimeout(resource, imageView, listener, completed);
            // The drawable is set here by hand, since the Glide target leaves the view unchanged.
            imageView.setImageDrawable(resource);
            resource.start();

        } catch (Exception e) {
            Log.w("GlideLoader", "GIF playback setup failed", e);
            // Any setup failure still reports completion so the caller is not left waiting.
            notifyCompletion(listener);
        }
    }

    private static void setupTimeout(GifDrawable resource, ImageView imageView, GifListener listener, AtomicBoolean completed) {
        try {
            // Any reflective failure jumps to the catch, so the timeout depends on Glide's
            // internal layout.
            int estimatedDuration = calculateGifTotalDuration(resource);

            // Runs on the UI thread through the view after the total frame delay plus 50 ms, for
            // example 960 + 50 = 1010 ms.
            imageView.postDelayed(() -> {
                // This path notifies directly without unregistering the callback; the callback's
                // compareAndSet then fails, so the listener is not called twice.
                if (completed.compareAndSet(false, true) && listener != null) {
                    listener.gifPlayComplete();
                }
            }, estimatedDuration + 50); // 50ms buffer
        } catch (Exception e) {
            // With no timeout, completion relies on onAnimationEnd alone.
            Log.w("GlideLoader", "GIF duration calculation failed", e);
            // Fallback to no timeout
        }
    }

    private static void stopCurrentAnimation(ImageView imageView) {
        Drawable currentDrawable = imageView.getDrawable();
        // Only Animatable drawables can be stopped; other drawables are left as they are.
        if (currentDrawable instanceof Animatable) {
            ((Animatable) currentDrawable).stop();
        }
    }

    /**
     * 停止Glide请求
     */
    public void pauseRequests(Context context) {
        // Pauses requests of the RequestManager for this context's scope until resumeRequests is
        // called.
        Glide.with(context).pauseRequests();
    }

    /**
     * 恢复Glide请求
     */
    public void resumeRequests(Context context) {
        // Restarts requests paused through the same context's RequestManager.
        Glide.with(context).resumeRequests();
    }

    /**
     * 获取最后的Gif
     */
    private static Drawable getLastGifDrawable() {
        // Returns null when nothing was stored or the GifDrawable has been collected.
        if (lastGifDrawableRef != null && lastGifDrawableRef.get() != null) {
            // Builds a new Drawable from the constant state instead of reusing the stored
            // instance.
            return lastGifDrawableRef.get().getConstantState().newDrawable();
        }
        return null;
    }

    /**
     * Public wrapper that unregisters the callback and notifies the listener through
     * cleanupAndNotify.
     */
    public static void finishGifPlayback(GifDrawable resource, ImageView targetView, GifListener listener, Animatable2Compat.AnimationCallback callback) {
        cleanupAndNotify(resource, targetView, listener, callback);
    }

    /**
     * Glide requires clearDiskCache to run off the main thread.
     */
    public static void GuideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Glide requires clearMemory to run on the main thread.
     */
    public static void GuideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    /**
     * Looks only at the end of the normalized string, without parsing the URL.
     */
    public static boolean checkUrlIsGif(String url1) {
        if (UIUtils.isEmpty(url1)) {
            return false;
        }
        String url = normalizeImageUrl(url1);
        // Strings of four characters or fewer are never treated as GIFs; a.gif, with five, is the
        // shortest that can match.
        if (UIUtils.isEmpty(url) || url.length() <= 4) {
            return false;
        }
        String lastThreeChars = url.substring(url.length() - 3, url.length());
        // Only all-lowercase or all-uppercase suffixes match, so photo.Gif returns false.
        return lastThreeChars.equals("gif") || lastThreeChars.equals("GIF");
    }

    /**
     * Weak so the last GIF can be garbage-collected once nothing else holds it; written by
     * loadOneTimeGifFish and setLastGifDrawableRef and cleared by clearCacheFish.
     */
    private static WeakReference<GifDrawable> lastGifDrawableRef;

    @Nullable
    public static String normalizeImageUrl(@Nullable String raw) {
        // Null stays null, so callers that pass it on to Glide get a null model.
        if (raw == null) {
            return null;
        }
        // Surrounding whitespace is removed, and whitespace-only input comes back as an empty
        // string.
        String url = raw.trim();
        if (url.isEmpty()) {
            return url;
        }
        // The replace loop only runs when the string contains a backslash at all.
        if (url.indexOf('\\') >= 0) {
            while (url.contains("\\/")) {
                url = url.replace("\\/", "/");
            }
        }
        return url;
    }

    // =========================================================================
    // Public - 加载图片兼容方法
    // =========================================================================

    /**
     * 加载图片（通用方法，支持多种路径类型）
     *
     * @param context        Context，不能为null
     * @param path           图片路径（URL字符串、本地路径或Uri）
     * @param imageView      ImageView，不能为null
     * @param errorImageID   加载失败/占位图ID
     */
    public static void loadImageCompat(Context context, Object path, @NonNull ImageView imageView, int errorImageID) {
        // Uses Glide's AUTOMATIC disk cache strategy when none is given.
        loadImageCompat(context, path, imageView, errorImageID, DiskCacheStrategy.AUTOMATIC);
    }

    /**
     * 加载图片（通用方法，支持多种路径类型和缓存策略）
     *
     * @param context           Context，不能为null
     * @param path              图片路径（URL字符串、本地路径或Uri）
     * @param imageView         ImageView，不能为null
     * @param errorImageID      加载失败/占位图ID
     * @param diskCacheStrategy 磁盘缓存策略
     */
    public static void loadImageCompat(Context context, Object path, @NonNull ImageView imageView, int errorImageID, @NonNull DiskCacheStrategy diskCacheStrategy) {
        // Only a null view is rejected; a null path reaches Glide as a null model.
        if (imageView == null) {
            return;
        }

        // 如果是String类型，使用normalizeImageUrl处理
        Object normalizedPath = path;
        // Only strings are normalized; Uri, File and other models pass through unchanged.
        if (path instanceof String) {
            normalizedPath = normalizeImageUrl((String) path);
        }

        // No placeholder is set, so errorImageID appears only when the load fails.
        GlideApp.with(imageView)
                .load(normalizedPath)
                .error(errorImageID)
                .diskCacheStrategy(diskCacheStrategy)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载头像（根据路径判断是否为GIF）
     *
     * @param context   Context，不能为null
     * @param imgUrl    图片路径，可以为null
     * @param imageView ImageView，不能为null
     */
    public static void loadHeadDefault(Context context, String imgUrl, @NonNull ImageView imageView) {
        // Context and view are required; imgUrl may be null.
        if (context == null || imageView == null) {
            return;
        }
        // The same default head image is used for GIF and static avatars.
        int defaultImg = R.mipmap.img_mine_head;
        // A null or non-GIF URL goes to loadCircularImgDefaultPic, which returns without changing
        // the view when the path is empty or not http.
        if (checkUrlIsGif(imgUrl)) {
            loadGifImageDefault(context, imageView, imgUrl, defaultImg);
        } else {
            loadCircularImgDefaultPic(context, imgUrl, imageView, defaultImg);
        }
    }

    /**
     * 加载头像（根据路径判断是否为GIF，非网络地址时显示默认头像）
     *
     * @param context    Context，不能为null
     * @param imgUrl     图片路径，可以为null
     * @param imgView    ImageView，不能为null
     * @param errorImgId 未使用
     */
    public static void loadHeadDefault(Context context, String imgUrl, @NonNull ImageView imgView, int errorImgId) {
        // Context and view are required before any fallback is shown.
        if (context == null || imgView == null) {
            return;
        }
        // Unlike the three-argument version, an empty URL shows the default head instead of
        // leaving the view unchanged.
        if (UIUtils.isEmpty(imgUrl)) {
            imgView.setImageResource(R.mipmap.img_mine_head);
            return;
        }
        // Only http URLs are loaded; any other non-empty path shows the default head.
        if (imgUrl.startsWith("http")) {
            int defaultImg = R.mipmap.img_mine_head;
            // GIF avatars play through loadGifImageDefault, static ones are clipped to a circle.
            if (checkUrlIsGif(imgUrl)) {
                loadGifImageDefault(context, imgView, imgUrl, defaultImg);
            } else {
                loadCircularImgDefaultPic(context, imgUrl, imgView, defaultImg);
            }
        } else {
            imgView.setImageResource(R.mipmap.img_mine_head);
        }
    }
}
