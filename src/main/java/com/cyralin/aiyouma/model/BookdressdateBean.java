package com.cyralin.aiyouma.model;

/**
 * Reply of myorders/bookdressdate: the pre-selected date for choosing clothes of an order,
 * written "year-month-day-hour-minute" (for example "2018-05-20-14-30").
 */
public class BookdressdateBean {

    private int code;
    private String message;
    private String bookdressdate;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when no date is arranged yet.
     */
    public String getBookdressdate() {
        return bookdressdate;
    }
}
