/*
 * Stand-in for AndroidVideoCache's HttpProxyCacheServer (not served here): the app builds one with
 * its cache folder and size and never asks it for a URL, so it only keeps those settings.
 */
package com.danikula.videocache;

import android.content.Context;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheDirectory;
    private final long maxCacheSize;

    private HttpProxyCacheServer(Builder builder) {
        cacheDirectory = builder.cacheDirectory;
        maxCacheSize = builder.maxCacheSize;
    }

    public static final class Builder {
        private File cacheDirectory;
        /**
         * Stays zero unless set, unlike the library's builder, which defaults to a 512 MB limit.
         */
        private long maxCacheSize;

        public Builder(Context context) {
            cacheDirectory = context.getCacheDir();
        }

        public Builder cacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
            return this;
        }

        public Builder maxCacheSize(long maxCacheSize) {
            this.maxCacheSize = maxCacheSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
