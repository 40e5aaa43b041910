package com.jalmebex.manager;

import lazy.LazyFactory;

public final class ImageEngine {

    public static final ImageEngine INSTANCE = new ImageEngine();
    /**
     * Resolved once when the class loads and shared through INSTANCE.
     */
    private static final GlideEngine glide =
            ((GlideEngine) LazyFactory.lazy(() -> GlideEngine.Companion.getInstance()).getValue());

    private ImageEngine() {
    }

    public final GlideEngine getGlide() {
        return glide;
    }

}
