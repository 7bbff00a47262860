package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of task/auspicious_days: the auspicious wedding days of one month (ScheduleDate.date as
 * yyyy-MM-dd).
 */
public class AuspiciousDayForm {
    private int code;
    private String message;
    private ArrayList<ScheduleDate> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public ArrayList<ScheduleDate> getInfo() {
        return info == null ? new ArrayList<ScheduleDate>() : info;
    }
}
