/*
 * Stand-in for RWidgetHelper's RTextView (the library is not served here): a plain TextView whose
 * getHelper() draws its background and border colours.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ruffian.library.widget.helper.RBaseHelper;

public class RTextView extends TextView {
    private final RBaseHelper<RTextView> helper = new RBaseHelper<>(this);

    public RTextView(Context context) {
        super(context);
    }

    /**
     * Only TextView reads these attributes; the library's own background, border and corner
     * attributes are ignored here.
     */
    public RTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<RTextView> getHelper() {
        return helper;
    }
}
