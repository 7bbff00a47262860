package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Standby/my_antenatal_list: the due date and the schedule of antenatal checks. Code
 * 1001 means no due date is set yet.
 */
public class ProductTimeBean {

    private int code;
    private String message;
    private String member_term;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getMember_term() {
        return member_term;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * One antenatal check. antenatal_time is its date in epoch seconds; status "0" means not done.
     * isEnd is screen state (the date is past), set while the row is bound.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String title;
        private String antenatal_date;
        private String antenatal_time;
        private String week;
        private String status;
        private boolean isEnd;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getAntenatal_date() {
            return antenatal_date;
        }

        public String getAntenatal_time() {
            return antenatal_time;
        }

        public String getWeek() {
            return week;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public boolean getIsEnd() {
            return isEnd;
        }

        public void setIsEnd(boolean isEnd) {
            this.isEnd = isEnd;
        }
    }
}
