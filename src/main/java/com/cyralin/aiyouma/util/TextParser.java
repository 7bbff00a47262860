package com.cyralin.aiyouma.util;

import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one styled text out of segments, each with its own size (px) and colour, optionally
 * clickable, and puts it into a TextView.
 */
public class TextParser {

    private final List<Segment> mSegments = new ArrayList<>();

    private static class Segment {
        final String text;
        final int size;
        final int color;
        final View.OnClickListener listener;

        Segment(String text, int size, int color, View.OnClickListener listener) {
            this.text = text;
            this.size = size;
            this.color = color;
            this.listener = listener;
        }
    }

    /** Adds a segment; size is in pixels. A null text adds nothing. */
    public TextParser append(String text, int size, int color) {
        return append(text, size, color, null);
    }

    /** Adds a clickable segment; the listener gets the TextView. */
    public TextParser append(String text, int size, int color, View.OnClickListener listener) {
        if (text != null) {
            mSegments.add(new Segment(text, size, color, listener));
        }
        return this;
    }

    /** Sets the segments, in the order they were added, as the TextView's text. */
    public void parse(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean clickable = false;
        for (final Segment segment : mSegments) {
            int start = builder.length();
            builder.append(segment.text);
            int end = builder.length();
            builder.setSpan(new AbsoluteSizeSpan(segment.size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (segment.listener != null) {
                clickable = true;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        segment.listener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Keeps the segment's colour and drops the link underline.
                        ds.setColor(segment.color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            builder.setSpan(new ForegroundColorSpan(segment.color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (clickable) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
        }
        textView.setText(builder);
    }

    /** Removes all segments. */
    public void clear() {
        mSegments.clear();
    }
}
