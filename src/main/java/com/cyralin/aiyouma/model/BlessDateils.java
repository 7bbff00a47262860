/*
 * Holds a reply whose code is a String, unlike the int codes in the other beans here. It also
 * carries a message and one InfoEntity with title, image, id and two url strings. Both classes are
 * Serializable.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class BlessDateils implements Serializable {

    /**
     * Compare this code with equals; null means it was never set.
     */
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
     * Only getTitle and getTestURL map null to "". getId, getMaketimg, getImgsrc and getWebURL can
     * return null, so callers of those four need their own null checks.
     */
    public static class InfoEntity implements Serializable {

        private String title;
        private String maketimg;
        private String id;
        private String imgsrc;
        private String webURL;
        private String testURL;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaketimg(String maketimg) {
            this.maketimg = maketimg;
        }

        public void setImgsrc(String imgsrc) {
            this.imgsrc = imgsrc;
        }

        public void setWebURL(String webURL) {
            this.webURL = webURL;
        }

        public void setTestURL(String testURL) {
            this.testURL = testURL;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getId() {
            return id;
        }

        public String getMaketimg() {
            return maketimg;
        }

        public String getImgsrc() {
            return imgsrc;
        }

        public String getWebURL() {
            return webURL;
        }

        public String getTestURL() {
            return testURL == null ? "" : testURL;
        }
    }
}
