package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by the home lists and the goods pages: Activity/activity_list (activities in data),
 * goods/goodslist (goods in goodslist), goods/pay_success and goods/member (goods in goods, a
 * banner in imgurl, the member's VIP state in member). The home lists also bring the shop classes
 * (storeClasses_tmp), the located city name and the cities with a wedding-feast page. The bean is
 * handed to the all-classes screen under "bean", so it and its parts are Serializable. The list
 * getters never return null.
 */
public class HomeMoreActBean implements Serializable {

    private int code;
    private String message;
    private String cityname;
    private String imgurl;
    private PageDefault pagedefault;
    private Member member;
    private ArrayList<StoreClasses_tmp> storeClasses_tmp;
    private ArrayList<Settingfeast_src> settingfeast_src;
    private List<DataBean> data;
    private List<Goodslist> goodslist;
    private List<Goodslist> goods;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getCityname() {
        return cityname == null ? "" : cityname;
    }

    public String getImgurl() {
        return imgurl == null ? "" : imgurl;
    }

    /**
     * Returns null when the reply had no pagedefault.
     */
    public PageDefault getPagedefault() {
        return pagedefault;
    }

    /**
     * Returns null when the reply had no member.
     */
    public Member getMember() {
        return member;
    }

    public ArrayList<StoreClasses_tmp> getStoreClasses_tmp() {
        if (storeClasses_tmp == null) {
            storeClasses_tmp = new ArrayList<>();
        }
        return storeClasses_tmp;
    }

    public ArrayList<Settingfeast_src> getSettingfeast_src() {
        if (settingfeast_src == null) {
            settingfeast_src = new ArrayList<>();
        }
        return settingfeast_src;
    }

    public List<DataBean> getData() {
        if (data == null) {
            data = new ArrayList<>();
        }
        return data;
    }

    public List<Goodslist> getGoodslist() {
        if (goodslist == null) {
            goodslist = new ArrayList<>();
        }
        return goodslist;
    }

    public List<Goodslist> getGoods() {
        if (goods == null) {
            goods = new ArrayList<>();
        }
        return goods;
    }

    /**
     * One shop class (category tile): name, icon url and id.
     */
    public static class StoreClasses_tmp implements Serializable {
        private String sc_id;
        private String sc_name;
        private String sc_url;

        public String getSc_id() {
            return sc_id == null ? "" : sc_id;
        }

        public String getSc_name() {
            return sc_name == null ? "" : sc_name;
        }

        public String getSc_url() {
            return sc_url == null ? "" : sc_url;
        }
    }

    /**
     * A city with a wedding-feast page, listed in the city popup.
     */
    public static class Settingfeast_src implements Serializable {
        private String city;

        public String getCity() {
            return city == null ? "" : city;
        }

        /**
         * The popup's list adapter shows this text.
         */
        @Override
        public String toString() {
            return getCity();
        }
    }

    /**
     * One activity.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String banner;
        private String title;
        private String district;
        private String shoudanmian;
        private String isticket;
        private String start_date;
        private String weeks;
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

        public String getWeeks() {
            return weeks == null ? "" : weeks;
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
     * One goods. type "0" is a plain goods; other types open the VIP goods page.
     */
    public static class Goodslist implements Serializable {
        private String goods_id;
        private String goods_name;
        private String goods_price;
        private String goods_marketprice;
        private String vipgoodprice;
        private String picurl;
        private String shoudanmian;
        private String type;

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

        public String getType() {
            return type == null ? "" : type;
        }
    }

    /**
     * The member's VIP state: is_vip ("0" or empty when not a VIP), the VIP period, the member's
     * nickname and avatar (img), and the explanation texts for renewing (xf_explain), opening
     * (kt_explain) and the VIP privileges (tq_explain, HTML).
     */
    public static class Member implements Serializable {
        private String is_vip;
        private String nickname;
        private String img;
        private String vip_time;
        private String vip_expire_time;
        private String xf_explain;
        private String kt_explain;
        private String tq_explain;

        public String getIs_vip() {
            return is_vip;
        }

        public String getNickname() {
            return nickname;
        }

        public String getImg() {
            return img;
        }

        public String getVip_time() {
            return vip_time;
        }

        public String getVip_expire_time() {
            return vip_expire_time;
        }

        public String getXf_explain() {
            return xf_explain;
        }

        public String getKt_explain() {
            return kt_explain;
        }

        public String getTq_explain() {
            return tq_explain;
        }
    }
}
