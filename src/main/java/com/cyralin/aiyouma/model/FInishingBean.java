package com.cyralin.aiyouma.model;

/**
 * Reply of Order/see_refinement: the dates of an order's finishing (photo refinement) step.
 */
public class FInishingBean {

    private int code;
    private String message;
    private Seven seven;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no refinement step.
     */
    public Seven getSeven() {
        return seven;
    }

    /**
     * The refinement step. checktruing is the date for checking the refined photos, written
     * "year-month-day-hour-minute", or "未安排" (not arranged); it may be null.
     */
    public static class Seven {
        private String checktruing;

        public String getChecktruing() {
            return checktruing;
        }
    }
}
