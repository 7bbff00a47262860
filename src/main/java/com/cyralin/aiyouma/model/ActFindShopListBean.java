package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by the shop list (Shop/shop_list) and the activity message list
 * (Activity/massage_list). DataBean carries the fields of both: the shop fields for the first
 * screen and the message fields for the second. String getters turn null into "".
 */
public class ActFindShopListBean {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private AdDataBean ad_data;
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
     * Returns null when the reply had no banner ad.
     */
    public AdDataBean getAd_data() {
        return ad_data;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<DataBean> getData() {
        return data == null ? new ArrayList<DataBean>() : data;
    }

    /**
     * Banner at the top of the shop list; obid is the id of the activity it opens.
     */
    public static class AdDataBean {
        private String picurl;
        private String obid;

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public String getObid() {
            return obid == null ? "" : obid;
        }
    }

    public static class DataBean {
        // shop fields
        private String store_id;
        private String store_name;
        private String store_alias;
        private String store_avatar;
        private String store_recommend;
        private String area_name;
        private String follow_sum;
        /**
         * 1 when the member follows the shop, 0 when not; changed locally after a follow request.
         */
        private int follow;

        // message fields
        private String id;
        private String activity_id;
        private String isshangjia;
        private String member_avatar;
        private String member_nickname;
        private String massage;
        private String addtime;
        private String child_massage_count;
        private ActDetailBean.Shop_activity_massage_info.Child_massage child_massage;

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

        public void setFollow_sum(String follow_sum) {
            this.follow_sum = follow_sum;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getActivity_id() {
            return activity_id == null ? "" : activity_id;
        }

        public String getIsshangjia() {
            return isshangjia == null ? "" : isshangjia;
        }

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        public String getMember_nickname() {
            return member_nickname == null ? "" : member_nickname;
        }

        public String getMassage() {
            return massage == null ? "" : massage;
        }

        public String getAddtime() {
            return addtime == null ? "" : addtime;
        }

        public String getChild_massage_count() {
            return child_massage_count == null ? "" : child_massage_count;
        }

        /**
         * Returns null when the message has no reply.
         */
        public ActDetailBean.Shop_activity_massage_info.Child_massage getChild_massage() {
            return child_massage;
        }
    }
}
