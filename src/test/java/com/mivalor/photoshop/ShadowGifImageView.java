/*
 * Robolectric shadow that replaces GifImageView.setImageResource, so a resource id is set as an
 * ordinary drawable and the GIF decoder is never used.
 */
package com.mivalor.photoshop;

import androidx.core.content.ContextCompat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import pl.droidsonroids.gif.GifImageView;

/**
 * The host's GifImageView: android-gif-drawable decodes GIFs with native code built for Android
 * only, which the JVM cannot load, so here a resource is shown as a still image.
 */
@Implements(GifImageView.class)
public class ShadowGifImageView extends ShadowView {
    @RealObject
    private GifImageView real;

    @Implementation
    protected void setImageResource(int resId) {
        // Id 0 clears the image instead of looking up a resource. Any other id loads through the
        // view's own context.
        real.setImageDrawable(resId == 0 ? null : ContextCompat.getDrawable(real.getContext(), resId));
    }
}
