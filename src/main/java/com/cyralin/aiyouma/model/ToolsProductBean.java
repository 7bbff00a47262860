package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of the Standby tool calls: my_standby_list answers the member's list of things to pack
 * for the birth (data); the edit/add/delete/ready calls answer only code and message.
 */
public class ToolsProductBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no data; callers check for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One item to pack. status "0" means not packed yet. show is screen state: whether the row's
     * details are unfolded.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String number;
        private String content;
        private String status;
        private boolean show;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getContent() {
            return content;
        }

        public String getStatus() {
            return status;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
