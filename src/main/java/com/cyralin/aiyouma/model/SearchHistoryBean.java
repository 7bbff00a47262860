package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Index/search_index (the member's past search words) and Index/search_del.
 */
public class SearchHistoryBean {

    private int code;
    private String message;
    private List<HistoricalSearchDataBean> historical_search_data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<HistoricalSearchDataBean> getHistorical_search_data() {
        return historical_search_data == null ? new ArrayList<HistoricalSearchDataBean>() : historical_search_data;
    }

    public static class HistoricalSearchDataBean {
        private String keyword;

        /**
         * Never null: a missing word reads as "".
         */
        public String getKeyword() {
            return keyword == null ? "" : keyword;
        }
    }
}
