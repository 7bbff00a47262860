package com.cyralin.aiyouma.model;

import com.cyralin.aiyouma.util.Util;

import java.util.Calendar;

/**
 * One cell of a month grid. The day is read from the Calendar when the cell is made, so the
 * caller may move that Calendar on afterwards.
 */
public class DateModel {

    /**
     * The day written with Util.mDateFormat, the same form the screens compare against.
     */
    private String date;
    /**
     * Day of the month as text, "1" to "31".
     */
    private String stringDay;
    /**
     * -1 for a leading cell of the previous month, 0 for the shown month, 1 for a trailing cell of
     * the next month.
     */
    private int monthState;
    /**
     * Whether the cell is the selected one; local UI state.
     */
    private boolean selet;

    public DateModel(Calendar calendar, int monthState) {
        this.date = Util.mDateFormat.format(calendar.getTime());
        this.stringDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        this.monthState = monthState;
    }

    public String getDate() {
        return date;
    }

    public String getStringDay() {
        return stringDay;
    }

    public int getMonthState() {
        return monthState;
    }

    public boolean isSelet() {
        return selet;
    }

    public void setSelet(boolean selet) {
        this.selet = selet;
    }
}
