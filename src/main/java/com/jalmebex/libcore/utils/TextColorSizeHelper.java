package com.jalmebex.libcore.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Colours, sizes and links for parts of a text, such as the agreement names in a consent line.
 */
public class TextColorSizeHelper {

    /** One part of the text to mark: its size in px (-1 keeps it), colour, link, bold, underline. */
    public static class SpanInfo {
        final String text;
        final int textSize;
        final int color;
        final ClickableSpan clickableSpan;
        final boolean bold;
        final boolean underline;

        public SpanInfo(String text, int textSize, int color, ClickableSpan clickableSpan,
                        boolean bold, boolean underline) {
            this.text = text;
            this.textSize = textSize;
            this.color = color;
            this.clickableSpan = clickableSpan;
            this.bold = bold;
            this.underline = underline;
        }
    }

    /** Marks every place where each part's text stands in the whole text. */
    public static SpannableStringBuilder getTextSpan(Context context, String text, List<SpanInfo> infos) {
        SpannableStringBuilder out = new SpannableStringBuilder(text);
        for (SpanInfo info : infos) {
            for (int start = text.indexOf(info.text); start >= 0; start = text.indexOf(info.text, start + 1)) {
                int end = start + info.text.length();
                out.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        if (info.clickableSpan != null) info.clickableSpan.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint paint) {
                        paint.setColor(info.color);
                        paint.setUnderlineText(info.underline);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (info.textSize > 0) {
                    out.setSpan(new AbsoluteSizeSpan(info.textSize), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (info.bold) {
                    out.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return out;
    }
}
