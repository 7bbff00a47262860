/*
 * Holds one schedule date with an int num, an int isset and a selection flag. isSelect is both a
 * public field and a property with accessors, so it can be changed directly or through setSelect.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class ScheduleDate implements Serializable{
    String date;

    public ScheduleDate() {
    }

    /**
     * isset is not set here and stays 0.
     */
    public ScheduleDate(String date,int num) {
        this.date=date;
        this.num=num;
    }
    public ScheduleDate(String date,int num,int isset) {
        this.date=date;
        this.num=num;
        this.isset=isset;
    }


    public String getDate() {
        return date;
    }

    public int getNum() {
        return num;
    }
    public int getIsset() {
        return isset;
    }

    int num;

    int isset;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Defaults to false; it is not set by any constructor.
     */
    public boolean isSelect;

    @Override
    public String toString() {
        // Prints only date and num, leaving out isset and isSelect.
        return "ScheduleDate{" +
                "date='" + date + '\'' +
                ", num=" + num +
                '}';
    }
}
