/*
 * Carries a code, a message and one InfoEntity record of id, title, image, link, status and time
 * strings. The outer class has a setter and a getter for each of its three fields, while the inner
 * record has only getters. Only getImage and getHref map null to "", and the other getters return
 * null when a value is missing.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class AdvconBean implements Serializable {
    private String code;
    private String message;
    private InfoEntity info;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Has no setters, so its fields are filled only by something that writes them directly, such
     * as reflection or deserialization.
     */
    public static class InfoEntity implements Serializable {
        private String id;
        private String ads_id;
        private String title;
        private String image;
        private String status;
        private String isdelete;
        private String createtime;
        private String href;

        public String getId() {
            return id;
        }

        public String getAds_id() {
            return ads_id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * image and href are the only fields here that default to "", so they can be used without
         * a null check.
         */
        public String getImage() {
            return image == null ? "" : image;
        }

        public String getStatus() {
            return status;
        }

        public String getIsdelete() {
            return isdelete;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getHref() {
            return href == null ? "" : href;
        }

        /**
         * Lists every field with its value in quotes. A missing field prints as the text null
         * inside the quotes, for example id='null', because the raw fields are used rather than
         * the getters.
         */
        @Override
        public String toString() {
            return "InfoEntity{" +
                    "id='" + id + '\'' +
                    ", ads_id='" + ads_id + '\'' +
                    ", title='" + title + '\'' +
                    ", image='" + image + '\'' +
                    ", status='" + status + '\'' +
                    ", isdelete='" + isdelete + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", href='" + href + '\'' +
                    '}';
        }
    }
}
