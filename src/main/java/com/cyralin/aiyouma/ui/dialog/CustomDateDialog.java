/*
 * Keeps the date as wheel positions: the year index is the year minus MIN_YEAR, and the month and
 * day indices are one below their values, which setDate and the getters convert. One listener on
 * the year and month wheels calls updateDays, rebuilding the day wheel whenever the month's length
 * may change; the OK button then reports the getters' values.
 */
package com.cyralin.aiyouma.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyralin.aiyouma.view.time.OnWheelChangedListener;
import com.cyralin.aiyouma.view.time.WheelAdapter;
import com.cyralin.aiyouma.view.time.WheelView;
import com.cyralin.youga.aiyouma.R;

import java.util.Calendar;

/**
 * A date picker sliding up from the bottom: year, month and day wheels ("年", "月", "日"), the
 * day wheel following the month's length (28..31). "确定" closes it and reports the date
 * (month 1..12); "取消" only closes it.
 */
public class CustomDateDialog extends AlertDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int dayOfMonth);
    }

    public static final int MIN_YEAR = 1950;
    public static final int MAX_YEAR = 2100;

    private final View rootview;
    private final WheelView mWvYear;
    private final WheelView mWvMonth;
    private final WheelView mWvDay;
    private final OnDateSelectedListener mListener;

    public CustomDateDialog(Context context, OnDateSelectedListener listener) {
        super(context, R.style.custom_dialog);
        mListener = listener;
        rootview = LayoutInflater.from(context).inflate(R.layout.dialog_custom_date, null, false);
        mWvYear = rootview.findViewById(R.id.dialog_date_year);
        mWvMonth = rootview.findViewById(R.id.dialog_date_month);
        mWvDay = rootview.findViewById(R.id.dialog_date_day);
        mWvYear.setAdapter(new NumericWheelAdapter(MIN_YEAR, MAX_YEAR));
        mWvYear.setLabel("年");
        mWvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        mWvMonth.setLabel("月");
        mWvMonth.setCyclic(true);
        // The day wheel gets its adapter only in updateDays, which setDate below calls.
        mWvDay.setLabel("日");
        mWvDay.setCyclic(true);
        OnWheelChangedListener dayFollower = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        mWvYear.addChangingListener(dayFollower);
        mWvMonth.addChangingListener(dayFollower);
        Calendar today = Calendar.getInstance();
        // Starts at today's date; Calendar.MONTH counts from 0, hence the +1.
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));

        rootview.findViewById(R.id.dialog_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootview.findViewById(R.id.dialog_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels keep their positions after dismiss, so the getters still return the
                // chosen date.
                dismiss();
                if (mListener != null) {
                    mListener.onDateSelected(getYear(), getMonth(), getDayOfMonth());
                }
            }
        });
    }

    /**
     * Turns the wheels to this date (month 1..12); the year is kept within MIN_YEAR..MAX_YEAR.
     */
    public void setDate(int year, int month, int dayOfMonth) {
        year = Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
        mWvYear.setCurrentItem(year - MIN_YEAR);
        // Month 13 is treated as 12 and month 0 as 1.
        mWvMonth.setCurrentItem(Math.max(1, Math.min(12, month)) - 1);
        // The day wheel is rebuilt for the new month before the day is set, so the clamp below
        // uses the right length: day 31 asked for with month 4 lands on 30.
        updateDays();
        mWvDay.setCurrentItem(Math.max(1, Math.min(daysInMonth(getYear(), getMonth()), dayOfMonth)) - 1);
    }

    public int getYear() {
        return MIN_YEAR + mWvYear.getCurrentItem();
    }

    public int getMonth() {
        return mWvMonth.getCurrentItem() + 1;
    }

    public int getDayOfMonth() {
        return mWvDay.getCurrentItem() + 1;
    }

    static int daysInMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time fields so only the year, the month and day 1 decide the
        // result; the month is shifted to Calendar's 0-based months.
        c.clear();
        c.set(year, month - 1, 1);
        // Gives 28 to 31, including 29 for February of a leap year.
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void updateDays() {
        int days = daysInMonth(getYear(), getMonth());
        // The chosen day is kept where the new month allows it: moving from the 31st of March to
        // April leaves the wheel on 30.
        int day = Math.min(getDayOfMonth(), days);
        mWvDay.setAdapter(new NumericWheelAdapter(1, days));
        mWvDay.setCurrentItem(day - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootview);
        // A tap outside closes the dialog like 取消, without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Docks the dialog at the bottom at full screen width each time it is shown.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * The whole numbers min..max as wheel items.
     */
    static class NumericWheelAdapter implements WheelAdapter {
        private final int mMin;
        private final int mMax;

        NumericWheelAdapter(int min, int max) {
            mMin = min;
            mMax = max;
        }

        @Override
        public int getItemsCount() {
            // Inclusive range: 1..31 gives 31 items, 1950..2100 gives 151.
            return mMax - mMin + 1;
        }

        @Override
        public String getItem(int index) {
            // Indices outside the range give null instead of a number.
            return index >= 0 && index < getItemsCount() ? String.valueOf(mMin + index) : null;
        }

        @Override
        public int getMaximumLength() {
            // The longer printed bound, e.g. 4 for the year wheel and 2 for the month wheel.
            return Math.max(String.valueOf(mMax).length(), String.valueOf(mMin).length());
        }
    }
}
