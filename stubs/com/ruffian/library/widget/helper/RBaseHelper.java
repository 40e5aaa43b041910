/*
 * Stand-in for RWidgetHelper's helper (the library is not served here): it keeps a view's normal
 * background and border colours and draws them as one rounded-rectangle background.
 */
package com.ruffian.library.widget.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RBaseHelper<T extends View> {
    private final T view;
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColorNormal = Color.TRANSPARENT;
    private int borderColorNormal = Color.TRANSPARENT;

    public RBaseHelper(T view) {
        this.view = view;
    }

    public RBaseHelper<T> setBackgroundColorNormal(int color) {
        backgroundColorNormal = color;
        return apply();
    }

    public RBaseHelper<T> setBorderColorNormal(int color) {
        borderColorNormal = color;
        return apply();
    }

    /**
     * Unlike the library, the corner radius is always 8dp and only the normal state is drawn, with
     * no pressed, disabled or checked colours; every setter call rebuilds and reapplies the
     * background at once.
     */
    private RBaseHelper<T> apply() {
        float density = view.getResources().getDisplayMetrics().density;
        background.setCornerRadius(8 * density);
        background.setColor(backgroundColorNormal);
        background.setStroke(Math.max(1, Math.round(density)), borderColorNormal);
        view.setBackground(background);
        return this;
    }
}
