package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's OnOptionsSelectListener: told the index the user picked.
 */
public interface OnOptionsSelectListener {
    /** Called with the picked index of the first column; the other columns are always 0. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
