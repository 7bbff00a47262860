package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the shop detail screen. Both the shop-info call (Shop/shop_info, activities in
 * shop_activity_data) and the store-goods call (goods/store_goods, goods in goodslist) parse into
 * this class; both carry the shop header in data. The list getters never return null; String
 * getters turn null into "".
 */
public class ActShopDetailsBean {

    private int code;
    private String message;
    private PageDefault pagedefault;
    private DataBean data;
    private List<ShopActivityDataBean> shop_activity_data;
    private List<Goodslist> goodslist;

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
     * The shop header; null when the reply had none.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * A null list yields a new, unstored empty list (the goods reply has no activities).
     */
    public List<ShopActivityDataBean> getShop_activity_data() {
        return shop_activity_data == null ? new ArrayList<ShopActivityDataBean>() : shop_activity_data;
    }

    /**
     * A null list yields a new, unstored empty list (the shop-info reply has no goods).
     */
    public List<Goodslist> getGoodslist() {
        return goodslist == null ? new ArrayList<Goodslist>() : goodslist;
    }

    /**
     * The shop. The store_* service flags (store_baozhopen, store_qtian, ...) are "1" when the
     * shop offers that service.
     */
    public static class DataBean {
        private String store_id;
        private String store_name;
        private String store_avatar;
        private String store_banner;
        private String store_zy;
        private String area_name;
        private String store_recommend;
        private String store_baozhopen;
        private String store_qtian;
        private String store_zhping;
        private String store_erxiaoshi;
        private String store_tuihuo;
        private String store_shiyong;
        private String store_shiti;
        private String store_xiaoxie;
        private String store_huodaofk;
        private String follow_sum;
        /**
         * 1 when the member follows the shop, 0 when not; changed locally after a follow request.
         */
        private int follow;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getStore_banner() {
            return store_banner == null ? "" : store_banner;
        }

        public String getStore_zy() {
            return store_zy == null ? "" : store_zy;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public String getStore_recommend() {
            return store_recommend == null ? "" : store_recommend;
        }

        public String getStore_baozhopen() {
            return store_baozhopen == null ? "" : store_baozhopen;
        }

        public String getStore_qtian() {
            return store_qtian == null ? "" : store_qtian;
        }

        public String getStore_zhping() {
            return store_zhping == null ? "" : store_zhping;
        }

        public String getStore_erxiaoshi() {
            return store_erxiaoshi == null ? "" : store_erxiaoshi;
        }

        public String getStore_tuihuo() {
            return store_tuihuo == null ? "" : store_tuihuo;
        }

        public String getStore_shiyong() {
            return store_shiyong == null ? "" : store_shiyong;
        }

        public String getStore_shiti() {
            return store_shiti == null ? "" : store_shiti;
        }

        public String getStore_xiaoxie() {
            return store_xiaoxie == null ? "" : store_xiaoxie;
        }

        public String getStore_huodaofk() {
            return store_huodaofk == null ? "" : store_huodaofk;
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
    }

    /**
     * One activity of the shop; status is "进行中" (running) or "已结束" (over) among others.
     */
    public static class ShopActivityDataBean {
        private String id;
        private String banner;
        private String title;
        private String district;
        private String shoudanmian;
        private String isticket;
        private String start_date;
        private String start_hour;
        private String start_min;
        private String registration_fee;
        private String status;

        public String getId() {
            return id == null ? "" : id;
        }

        public String getBanner() {
            return banner == null ? "" : banner;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getShoudanmian() {
            return shoudanmian == null ? "" : shoudanmian;
        }

        public String getIsticket() {
            return isticket == null ? "" : isticket;
        }

        public String getStart_date() {
            return start_date == null ? "" : start_date;
        }

        public String getStart_hour() {
            return start_hour == null ? "" : start_hour;
        }

        public String getStart_min() {
            return start_min == null ? "" : start_min;
        }

        public String getRegistration_fee() {
            return registration_fee == null ? "" : registration_fee;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }
    }

    /**
     * One goods of the shop.
     */
    public static class Goodslist {
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_marketprice;
        private String vipgoodprice;
        private String picurl;
        private String shoudanmian;

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGoods_price() {
            return goods_price == null ? "" : goods_price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice == null ? "" : goods_marketprice;
        }

        public String getVipgoodprice() {
            return vipgoodprice == null ? "" : vipgoodprice;
        }

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public String getShoudanmian() {
            return shoudanmian == null ? "" : shoudanmian;
        }
    }
}
