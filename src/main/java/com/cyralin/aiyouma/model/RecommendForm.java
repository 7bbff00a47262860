package com.cyralin.aiyouma.model;

/**
 * Recommended adverts shown in banners and ad rows (circle, wedding goods and shop home pages).
 */
public class RecommendForm {

    /**
     * One advert. Besides the picture it carries the same target fields as the circle banner
     * (MarriageCircleForm.AdDataBean): typeid picks what a tap opens, obid the object's id, url and
     * the share_* texts a web page.
     */
    public static class RecommendAdv {
        private String picurl;
        private String typeid;
        private String obid;
        private String title;
        private String url;
        private String share_imgurl;
        private String share_title;
        private String share_info;
        private String share_url;

        /**
         * Never null: a missing picture reads as "".
         */
        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public String getTypeid() {
            return typeid;
        }

        public String getObid() {
            return obid;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getShare_imgurl() {
            return share_imgurl;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_info() {
            return share_info;
        }

        public String getShare_url() {
            return share_url;
        }
    }
}
