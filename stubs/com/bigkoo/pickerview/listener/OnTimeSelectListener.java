package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's OnTimeSelectListener: told the date the user confirmed.
 */
public interface OnTimeSelectListener {
    /** Called with the picked date (time of day from the picker's start) and the confirm view. */
    void onTimeSelect(Date date, View v);
}
