package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of Order/disk_make_push_list: the cloud-disk addresses sent for an order.
 */
public class WangPanUrlBean {

    private List<DataBean> data;

    /**
     * Returns null when the reply had no data; the caller checks for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * content is the address text; creater_time when it was sent.
     */
    public static class DataBean {
        private String creater_time;
        private String content;

        public String getCreater_time() {
            return creater_time;
        }

        public String getContent() {
            return content;
        }
    }
}
