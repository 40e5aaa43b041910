/*
 * Data-binding adapters that fill an ImageView from a file, a resource ID or a URL, using Glide
 * for the file and URL cases. Because requireAll is false, a layout may set only some attributes,
 * and an unset placeholderRes arrives as 0.
 */
package com.jalmebex.libcore.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public final class BindImgUrlTools {

    /**
     * A null or nonexistent file clears the image instead of showing the placeholder.
     */
    @BindingAdapter(requireAll = false, value = {"file","placeholderRes"})
    public static void setImageFile(ImageView imageView, File loadFile, int placeholderRes){
        if(loadFile!=null && loadFile.exists()){
            Glide.with(imageView.getContext()).load(loadFile)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        }else {
            imageView.setImageDrawable(null);
        }
    }

    @BindingAdapter(requireAll = false, value = {"imageRes"})
    public static void setImageRes(ImageView imageView, int res) {
        imageView.setImageResource(res);
    }


    /**
     * Glide caches both original and transformed images on disk, and dontAnimate skips the fade
     * when the image loads. An empty URL shows the placeholder directly.
     */
    @BindingAdapter(requireAll = false, value = {"url","placeholderRes"})
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(imageView.getContext()).load(url)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate().priority(Priority.NORMAL)
                    .apply(new RequestOptions().placeholder(placeholderRes))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeholderRes);
        }
    }

    /**
     * Unlike setImageUri, a null view or empty URL leaves the current image unchanged.
     */
    @BindingAdapter(requireAll = false, value = {"imageUrl"})
    public static void setImageUrl(ImageView imageView, String url) {
        if (imageView != null && !UIUtils.isEmpty(url)) {
            GlideUtil.into(imageView.getContext(),url,imageView);
        }
    }

}
