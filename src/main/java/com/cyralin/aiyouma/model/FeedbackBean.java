package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Guest replies (RSVP) to a wedding invitation, in info. Getters return the raw values.
 */
public class FeedbackBean {

    private int code;
    private String message;
    private ArrayList<InfoEntity> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no entries.
     */
    public ArrayList<InfoEntity> getInfo() {
        return info;
    }

    /**
     * One guest reply: its id, the guest's name, how many people come ("0" when not given), the
     * message, the phone number and when it was sent.
     */
    public static class InfoEntity {
        private String id;
        private String uname;
        private String number;
        private String context;
        private String phone;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getUname() {
            return uname;
        }

        public String getNumber() {
            return number;
        }

        public String getContext() {
            return context;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
