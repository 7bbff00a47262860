package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of information/marriprocess: the steps of the marriage registration.
 */
public class MarriProcessBean {
    private int code;
    private String message;
    private List<Step> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<Step> getInfo() {
        return info == null ? new ArrayList<Step>() : info;
    }

    /**
     * One step: its title and what to do.
     */
    public static class Step {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
