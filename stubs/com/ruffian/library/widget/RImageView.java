/*
 * Stand-in for RWidgetHelper's RImageView (the library is not served here): a plain ImageView whose
 * getHelper() draws its background and border colours.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RImageView extends ImageView {
    private final RBaseHelper<RImageView> helper = new RBaseHelper<>(this);

    public RImageView(Context context) {
        super(context);
    }

    /**
     * Only ImageView reads these attributes; the library's own background, border and corner
     * attributes are ignored here.
     */
    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RImageView> getHelper() {
        return helper;
    }
}
