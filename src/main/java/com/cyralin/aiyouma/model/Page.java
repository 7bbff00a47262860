/*
 * Holds three strings, page, pagenumber and pagetime, which can only be read through getters; the
 * class has no setters.
 */
package com.cyralin.aiyouma.model;

public class Page {

    String page;
    String pagenumber;
    String pagetime;

    public String getPage() {
        return page;
    }

    public String getPagenumber() {
        return pagenumber;
    }

    public String getPagetime() {
        return pagetime;
    }
}
