/*
 * Singleton exposing one GlideEngine, built when the class is initialized; the lazy wrapper is
 * resolved at once, so creation is not deferred to the first getGlide call.
 */
package com.jalmebex.manager;

import com.jalmebex.libcore.tools.GlideEngine;

import kotlin.LazyKt;

public final class ImageEngine {

    public static final ImageEngine INSTANCE = new ImageEngine();
    private static final GlideEngine glide =
            LazyKt.lazy(GlideEngine::createGlideEngine).getValue();

    private ImageEngine() {
    }

    public final GlideEngine getGlide() {
        return glide;
    }

}
