package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerBuilder: collects the title, button colours and
 * date range for a {@link TimePickerView}.
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    String title;
    int submitColor;
    int cancelColor;
    boolean hasSubmitColor;
    boolean hasCancelColor;
    Calendar startDate;
    Calendar endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        this.submitColor = color;
        this.hasSubmitColor = true;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        this.cancelColor = color;
        this.hasCancelColor = true;
        return this;
    }

    /** Limits the dates that can be picked to start..end (either may be null). */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, title,
                hasSubmitColor ? Integer.valueOf(submitColor) : null,
                hasCancelColor ? Integer.valueOf(cancelColor) : null,
                startDate, endDate);
    }
}
