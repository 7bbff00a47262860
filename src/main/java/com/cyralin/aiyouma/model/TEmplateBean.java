package com.cyralin.aiyouma.model;

/**
 * Reply of Order/see_refinement as TemplateActivity reads it: eight.compareDate is the date of the
 * step, "yyyy-MM-dd-HH-mm" style, or "未安排" (not scheduled).
 */
public class TEmplateBean {

    private EightBean eight;

    /**
     * Never null: a missing object reads as an empty one.
     */
    public EightBean getEight() {
        return eight == null ? new EightBean() : eight;
    }

    public static class EightBean {
        private String compareDate;

        /**
         * A missing date reads as "未安排" (not scheduled).
         */
        public String getCompareDate() {
            return compareDate == null ? "未安排" : compareDate;
        }
    }
}
