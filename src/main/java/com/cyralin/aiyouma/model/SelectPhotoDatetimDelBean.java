/*
 * Holds a date name, an area id and two separate int counters, count and select_count, each with a
 * getter and setter. Both counters read 0 until set, and nothing here links their values.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class SelectPhotoDatetimDelBean implements Serializable {

    private int count;
    private String datename;
    private String selectphotoareaid;

    public String getDatename() {
        return datename;
    }

    public void setDatename(String datename) {
        this.datename = datename;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSelectphotoareaid() {
        return selectphotoareaid;
    }

    public void setSelectphotoareaid(String selectphotoareaid) {
        this.selectphotoareaid = selectphotoareaid;
    }

    /**
     * Stored apart from count; setting one does not change the other.
     */
    private int select_count  ;

    public int getSelect_count() {
        return select_count;
    }

    public void setSelect_count(int select_count) {
        this.select_count = select_count;
    }
}
