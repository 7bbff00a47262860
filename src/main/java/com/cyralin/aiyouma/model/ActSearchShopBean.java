package com.cyralin.aiyouma.model;

import java.util.List;

/**
 * Reply of the organiser (shop) search (Shop/search_shop_list). Each shop may carry one current
 * activity. Shop String getters turn null into ""; the activity's getters return the raw values.
 */
public class ActSearchShopBean {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no pagedefault.
     */
    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * Returns null when the reply had no data; the caller checks for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One shop found.
     */
    public static class DataBean {
        private String store_id;
        private String store_name;
        private String store_alias;
        private String store_avatar;
        private String store_recommend;
        private String area_name;
        private String follow_sum;
        /**
         * 1 when the member follows the shop, 0 when not.
         */
        private int follow;
        private ActivityBean activity;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_alias() {
            return store_alias == null ? "" : store_alias;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getStore_recommend() {
            return store_recommend == null ? "" : store_recommend;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public String getFollow_sum() {
            return follow_sum == null ? "" : follow_sum;
        }

        public int getFollow() {
            return follow;
        }

        /**
         * Returns null when the shop has no activity.
         */
        public ActivityBean getActivity() {
            return activity;
        }

        /**
         * The shop's activity shown in its row.
         */
        public static class ActivityBean {
            private String banner;
            private String title;
            private String district;
            private String start_date;
            private String start_hour;
            private String start_min;
            private String registration_fee;
            private String status;

            public String getBanner() {
                return banner;
            }

            public String getTitle() {
                return title;
            }

            public String getDistrict() {
                return district;
            }

            public String getStart_date() {
                return start_date;
            }

            public String getStart_hour() {
                return start_hour;
            }

            public String getStart_min() {
                return start_min;
            }

            public String getRegistration_fee() {
                return registration_fee;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
