/*
 * Serializable holder of an integer count, page and pagenumber plus a pagetime string, read-only
 * through getters; only getPagetime changes a value, turning null into an empty string.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class PageDefault implements Serializable{

    int count;
    String pagetime;
    int page;
    int pagenumber;

    public int getCount() {
        return count;
    }

    public String getPagetime() {
        return pagetime==null?"":pagetime;
    }

    public int getPage() {
        return page;
    }

    public int getPagenumber() {
        return pagenumber;
    }
}
