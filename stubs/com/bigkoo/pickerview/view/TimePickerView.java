package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView: a dialog with a DatePicker kept inside the
 * builder's date range. "确定" reports the picked day (at 00:00) to the listener, "取消" closes.
 */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String title;
    private final Integer submitColor;
    private final Integer cancelColor;
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(Context context, OnTimeSelectListener listener, String title,
                          Integer submitColor, Integer cancelColor, Calendar startDate, Calendar endDate) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /** Opens the dialog on today's date, moved into the range when today is outside it. */
    public void show() {
        final DatePicker picker = new DatePicker(context);
        Calendar initial = Calendar.getInstance();
        if (startDate != null) {
            picker.setMinDate(dayStart(startDate).getTimeInMillis());
            if (initial.before(dayStart(startDate))) {
                initial = (Calendar) startDate.clone();
            }
        }
        if (endDate != null) {
            picker.setMaxDate(dayEnd(endDate).getTimeInMillis());
            if (initial.after(dayEnd(endDate))) {
                initial = (Calendar) endDate.clone();
            }
        }
        picker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));

        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(picker)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                final Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                if (submitColor != null && submit != null) {
                    submit.setTextColor(submitColor);
                }
                if (cancelColor != null && cancel != null) {
                    cancel.setTextColor(cancelColor);
                }
                if (submit != null) {
                    submit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            picker.clearFocus();
                            Calendar picked = Calendar.getInstance();
                            picked.clear();
                            picked.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                            if (startDate != null && picked.before(dayStart(startDate))) {
                                picked = dayStart(startDate);
                            }
                            if (endDate != null && picked.after(dayEnd(endDate))) {
                                picked = dayStart(endDate);
                            }
                            dialog.dismiss();
                            if (listener != null) {
                                listener.onTimeSelect(picked.getTime(), v);
                            }
                        }
                    });
                }
            }
        });
        dialog.show();
    }

    private static Calendar dayStart(Calendar day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private static Calendar dayEnd(Calendar day) {
        Calendar c = dayStart(day);
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MILLISECOND, -1);
        return c;
    }
}
