/*
 * Holds a response with an int code, a message, interval bounds, an older photo date and a
 * remaining count, plus two lists of PhotoWarningBean named duty and allow_day. An int
 * inventory_weeks and a checkDuty string are carried alongside. The two lists behave differently
 * when unset: getDuty supplies an empty list, while getAllow_day returns null.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PhotoDateDutyBean implements Serializable {

    private int code;

    private String message;

    private String max_interval_date;
    private String min_interval_date;
    private String old_photodate;
    /**
     * Kept as a String here, whereas PhotoDataBean stores rest_count as an int.
     */
    private String rest_count;
    public List<PhotoWarningBean> getDuty() {
        // Returns a new empty list for null without storing it, so additions to that list are not
        // kept.
        return duty==null?new ArrayList<PhotoWarningBean>():duty;
    }

    public int getInventory_weeks() {
        return inventory_weeks;
    }

    public void setInventory_weeks(int inventory_weeks) {
        this.inventory_weeks = inventory_weeks;
    }

    /**
     * Package-private with no setter, unlike allow_day, which has one.
     */
    List<PhotoWarningBean> duty;
    private int inventory_weeks;

    public ArrayList<PhotoWarningBean> getAllow_day() {
        // Returns the field as stored, which may be null.
        return allow_day;
    }

    public void setAllow_day(ArrayList<PhotoWarningBean> allow_day) {
        this.allow_day = allow_day;
    }

    private ArrayList<PhotoWarningBean> allow_day;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRest_count() {
        return rest_count;
    }

    public void setRest_count(String rest_count) {
        this.rest_count = rest_count;
    }

    public String getMax_interval_date() {
        return max_interval_date;
    }

    public void setMax_interval_date(String max_interval_date) {
        this.max_interval_date = max_interval_date;
    }

    public String getMin_interval_date() {
        return min_interval_date;
    }

    public void setMin_interval_date(String min_interval_date) {
        this.min_interval_date = min_interval_date;
    }

    public String getOld_photodate() {
        return old_photodate;
    }

    public void setOld_photodate(String old_photodate) {
        this.old_photodate = old_photodate;
    }

    private String checkDuty;

    public String getCheckDuty() {
        return checkDuty;
    }

    public void setCheckDuty(String checkDuty) {
        this.checkDuty = checkDuty;
    }
}
