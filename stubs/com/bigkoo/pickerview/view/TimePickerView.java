/*
 * Stand-in for Android-PickerView's TimePickerView (the library is not served here): shows the
 * picker's layout over its decor view, hands it to the custom-layout callback, reports the picked
 * time (the date it was set to; the stand-in's wheels do not turn) and dismisses.
 */
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

public class TimePickerView {
    private final TimePickerBuilder options;
    private View content;
    private View clickView;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show(View v) {
        clickView = v;
        if (content == null) {
            content = LayoutInflater.from(options.context).inflate(options.layoutRes, options.decorView, false);
            content.setBackgroundColor(options.bgColor);
            if (options.customListener != null) options.customListener.customLayout(content);
        }
        if (content.getParent() == null) options.decorView.addView(content);
    }

    public void returnData() {
        // Always reports the builder's date, unlike the library, which reports the time turned on
        // its wheels.
        options.timeSelectListener.onTimeSelect(options.date.getTime(), clickView);
    }

    public void dismiss() {
        if (content != null && content.getParent() != null) ((ViewGroup) content.getParent()).removeView(content);
    }
}
