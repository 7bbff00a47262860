package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Standby/vaccine_date_list: the baby's vaccines grouped by date. Code 1001 means the
 * baby's birthday is not set.
 */
public class VaccineTimeBean {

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
     * Returns null when the reply had no data; the caller checks for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One date with the baby's age then and the vaccines due.
     */
    public static class DataBean {
        private String date;
        private String age;
        private List<InfoBean> info;

        public String getDate() {
            return date;
        }

        public String getAge() {
            return age;
        }

        /**
         * A null list yields a new, unstored empty list each call.
         */
        public List<InfoBean> getInfo() {
            return info == null ? new ArrayList<InfoBean>() : info;
        }

        /**
         * One vaccine. date is in epoch seconds; status "0" means not marked done; is_injection
         * "0" means not given yet.
         */
        public static class InfoBean {
            private String id;
            private String name;
            private String title;
            private String date;
            private String status;
            private String is_injection;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getDate() {
                return date;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getIs_injection() {
                return is_injection;
            }
        }
    }
}
