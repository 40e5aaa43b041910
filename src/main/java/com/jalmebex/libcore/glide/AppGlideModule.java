/*
 * Configures Glide with a disk cache in the app's cache directory capped at 5 GiB, a memory cache
 * sized by Glide's own calculator, and default options that cache both in memory and on disk. It
 * also puts GIF decoders ahead of the other decoders and routes URL loading through OkHttp.
 * Manifest module parsing is turned off.
 */
package com.jalmebex.libcore.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import okhttp3.OkHttpClient;

public class AppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The L suffix keeps the product in long arithmetic: 5 × 1024³ = 5,368,709,120 bytes,
        // which would overflow an int.
        builder.setDiskCache(new DiskLruCacheFactory(context.getCacheDir().getAbsolutePath(),
                5L * 1024 * 1024 * 1024));

        // 设置内存大小
        MemorySizeCalculator.Builder calculator = new MemorySizeCalculator.Builder(context);
        // Uses the size Glide's calculator derives for this device, so the cache scales with the
        // device rather than a fixed number.
        int memoryCacheSizeBytes = calculator.build().getMemoryCacheSize();
        // 内存
        builder.setMemoryCache(new LruResourceCache(memoryCacheSizeBytes));


        RequestOptions requestOptions = new RequestOptions()
                // 启用内存缓存
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.setDefaultRequestOptions(requestOptions);

    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);

        Class<ByteBuffer> byteBufferClass = java.nio.ByteBuffer.class;
        Class<GifDrawable> gifDrawableClass = GifDrawable.class;

        List<ImageHeaderParser> parsers = registry.getImageHeaderParsers();
        // One decoder shares the registry's header parsers and Glide's bitmap and array pools; the
        // stream decoder below delegates to it.
        ByteBufferGifDecoder byteBufferGifDecoder = new ByteBufferGifDecoder(context, parsers, glide.getBitmapPool(), glide.getArrayPool());

        // prepend makes these GIF decoders run before any decoder already registered in the
        // "Animation" bucket for the same types.
        registry.prepend("Animation", byteBufferClass, gifDrawableClass, byteBufferGifDecoder);

        registry.prepend("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(parsers, byteBufferGifDecoder, glide.getArrayPool()));


        Class<GlideUrl> glideUrlClass = GlideUrl.class;
        Class<InputStream> inputStreamClass = InputStream.class;
        OkHttpClient okHttpClient = new OkHttpClient();
        // Replaces the default GlideUrl loader, so every network image request goes through this
        // OkHttpClient.
        registry.replace(glideUrlClass, inputStreamClass, new OkHttpUrlLoader.Factory(okHttpClient));
    }


    @Override
    public boolean isManifestParsingEnabled() {
        // Stops Glide from also loading GlideModule classes declared in the manifest.
        return false;
    }
}
