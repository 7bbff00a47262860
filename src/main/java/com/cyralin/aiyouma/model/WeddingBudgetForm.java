/*
 * Wraps a wedding budget response: a result code and message, a BaseInfo with text and an image
 * source, and a list of budget plans. The classes expose getters only. getInfo is the one getter
 * that never returns null, because it creates an empty list the first time it finds none.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

public class WeddingBudgetForm {
    BaseInfo baseinfo;
    int code;
    String message;
    List<WeddingBudget> info;

    public BaseInfo getBaseinfo() {
        return baseinfo;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Stores the new empty list in the field, so repeated calls return the same list and anything
     * added to it stays in this form.
     */
    public List<WeddingBudget> getInfo() {
        if (info == null) info = new ArrayList<>();
        return info;
    }

    /**
     * Holds a text field and an image source string taken from the response; both getters may
     * return null.
     */
    public static class BaseInfo {
        String content;
        String imgsrc;

        public String getContent() {
            return content;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }

    /**
     * One budget plan. The price range is held as the strings plan_price_from and plan_price_to,
     * so callers must parse them before comparing or summing. plan_area_id and area_id are
     * separate fields.
     */
    public static class WeddingBudget {
        String plan_id;
        String plan_name;
        String plan_area_id;
        String plan_member_id;
        String plan_member_tel;
        String plan_describe;
        String plan_price_from;
        String plan_price_to;
        String plan_create_time;
        String plan_edit_time;
        String plan_status;
        String area_id;
        /**
         * Unlike plan_status, which is a String, this is an int and reads 0 when it was never set.
         */
        int plan_submit_status;

        public String getPlan_id() {
            return plan_id;
        }

        public String getPlan_name() {
            return plan_name;
        }

        public String getPlan_area_id() {
            return plan_area_id;
        }

        public String getPlan_member_id() {
            return plan_member_id;
        }

        public String getPlan_member_tel() {
            return plan_member_tel;
        }

        public String getPlan_describe() {
            return plan_describe;
        }

        public String getPlan_price_from() {
            return plan_price_from;
        }

        public String getPlan_price_to() {
            return plan_price_to;
        }

        public String getPlan_create_time() {
            return plan_create_time;
        }

        public String getPlan_edit_time() {
            return plan_edit_time;
        }

        public String getPlan_status() {
            return plan_status;
        }

        public String getArea_id() {
            return area_id;
        }

        public int getPlan_submit_status() {
            return plan_submit_status;
        }

    }
}
