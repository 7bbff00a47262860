package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of bless/blesscount: the blessings collected for one wedding invitation, in info.
 */
public class CollectBless {

    private int code;
    private String message;
    private ArrayList<InfoEntity> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no blessings.
     */
    public ArrayList<InfoEntity> getInfo() {
        return info;
    }

    /** One collected blessing: who sent it, when, and its words. */
    public static class InfoEntity {
        private String name;
        private String time;
        private String content;

        public String getName() {
            return name;
        }

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}
