package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's messages (usermessage/messagexms): order progress and circle replies and likes.
 * HybridMessageAdapter shows one Info per row.
 */
public class HybridMessageBean extends Common {

    private List<Info> list = new ArrayList<>();

    public List<Info> getList() {
        return list;
    }

    /**
     * One message. typeid ("1".."12") picks the row icon; isread "0" marks it unread.
     */
    public static class Info {
        private String id;
        private String title;
        private String message;
        private String createtime;
        private String isread;
        private String typeid;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getCreatetime() {
            return createtime;
        }

        /**
         * Never null: a missing value reads as "".
         */
        public String getIsread() {
            return isread == null ? "" : isread;
        }

        /**
         * Never null (the adapter switches on it): a missing value reads as "".
         */
        public String getTypeid() {
            return typeid == null ? "" : typeid;
        }
    }
}
