/*
 * Stand-in for Android-PickerView's WheelView (the library is not served here): the time-picker
 * layout's wheels, held by its binding.
 */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws and scrolls nothing here, unlike the library's wheel.
 */
public class WheelView extends View {
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
