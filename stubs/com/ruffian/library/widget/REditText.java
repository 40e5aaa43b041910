/*
 * Stand-in for RWidgetHelper's REditText (the library is not served here): a plain EditText whose
 * getHelper() draws its background and border colours.
 */
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.ruffian.library.widget.helper.RBaseHelper;

public class REditText extends EditText {
    private final RBaseHelper<REditText> helper = new RBaseHelper<>(this);

    public REditText(Context context) {
        super(context);
    }

    /**
     * Only EditText reads these attributes; the library's own background, border and corner
     * attributes are ignored here.
     */
    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RBaseHelper<REditText> getHelper() {
        return helper;
    }
}
