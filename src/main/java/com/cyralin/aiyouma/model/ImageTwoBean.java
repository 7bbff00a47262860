package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo set of an album, sent as Gson text in the "imgset" parameter:
 * {"photo":[{"url":"...","sort":"0"}, ...]}.
 */
public class ImageTwoBean {

    private List<PhotoBean> photo = new ArrayList<>();

    /**
     * The live list; callers add to it.
     */
    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public static class PhotoBean {
        private String url;
        private String sort;

        public void setUrl(String url) {
            this.url = url;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
