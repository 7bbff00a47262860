package com.cyralin.aiyouma.model;

/**
 * Reply of thememessage/messagenumber: the member's unread topic messages. appear 1 means there
 * is something new.
 */
public class TopicMessageForm {

    private int code;
    private String message;
    private Data data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Never null: a missing data object reads as an empty one (all counts 0).
     */
    public Data getData() {
        return data == null ? new Data() : data;
    }

    public static class Data {
        private int count_thememessage;
        private int count_zanmessage;
        private int appear;

        public int getCount_thememessage() {
            return count_thememessage;
        }

        public int getCount_zanmessage() {
            return count_zanmessage;
        }

        public int getAppear() {
            return appear;
        }
    }
}
