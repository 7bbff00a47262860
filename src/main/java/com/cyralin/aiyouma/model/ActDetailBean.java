/*
 * Holds one detail response as a tree of Serializable objects. At the top are status strings,
 * share data, a main Data record, store data, one message with a nested reply, and a list of the
 * store's activities. Almost every String getter maps null to "" and the list getters map null to
 * an empty list, so callers can read missing fields without null checks. The nested objects share,
 * data, shop_data and shop_activity_massage_info are returned as stored and may be null. Most
 * fields have no setter, so only something that writes fields directly, such as reflection or
 * deserialization, fills them. A few setters let follow, collect and time values be changed on the
 * held objects.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ActDetailBean implements Serializable {
    private String img;

    public String getImg() {
        // Only null is replaced; a value that is present, even an empty one, is returned as is.
        return img == null ? "" : img;
    }

    private String isticket;

    public String getIsticket() {
        return isticket == null ? "" : isticket;
    }

    private String posterimg;

    public String getPosterimg() {
        return posterimg == null ? "" : posterimg;
    }

    private String registration_fee;

    public String getRegistration_fee() {
        return registration_fee == null ? "" : registration_fee;
    }

    private Share share;

    /**
     * Returned as stored and null when the response had no share object, so callers check it
     * before reading its fields. The same holds for getData, getShop_data and
     * getShop_activity_massage_info.
     */
    public Share getShare() {
        return share;
    }

    private Data data;

    public Data getData() {
        return data;
    }

    private String code;

    public String getCode() {
        return code == null ? "" : code;
    }

    private String message;

    public String getMessage() {
        return message == null ? "" : message;
    }

    private ArrayList<Shop_activity_data> shop_activity_data;

    public ArrayList<Shop_activity_data> getShop_activity_data() {
        // When the list is absent, each call returns a new empty list that is not stored, so items
        // added to it are lost. A list that is present is returned itself, so changes to it stay
        // in the bean.
        return shop_activity_data == null ? new ArrayList<>() : shop_activity_data;
    }

    private Shop_data shop_data;

    public Shop_data getShop_data() {
        return shop_data;
    }

    private Shop_activity_massage_info shop_activity_massage_info;

    public Shop_activity_massage_info getShop_activity_massage_info() {
        return shop_activity_massage_info;
    }

    private String iszero;

    public String getIszero() {
        return iszero == null ? "" : iszero;
    }

    private String countuse;

    public String getCountuse() {
        return countuse == null ? "" : countuse;

    }

    /**
     * Share block whose four getters all map null to "".
     */
    public static class Share implements Serializable {
        private String title;
        private String url;
        private String intro;
        private String img;

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getIntro() {
            return intro == null ? "" : intro;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }
    }

    /**
     * A record with author fields, text, store and activity ids, an int isshangjia and one nested
     * Child_massage. child_massage is returned as stored and may be null, and child_massage_count
     * is kept as a separate string rather than derived from it.
     */
    public static class Shop_activity_massage_info implements Serializable {
        private String member_name;

        public String getMember_name() {
            return member_name == null ? "" : member_name;
        }

        private String member_name2;

        public String getMember_name2() {
            return member_name2 == null ? "" : member_name2;
        }

        private String activity_id;

        public String getActivity_id() {
            return activity_id == null ? "" : activity_id;
        }

        private String member_nickname;

        public String getMember_nickname() {
            return member_nickname == null ? "" : member_nickname;
        }

        /**
         * The only setter in this class. It replaces the nickname on the held object, and
         * getMember_nickname still maps null to "".
         */
        public void setMember_nickname(String member_nickname) {
            this.member_nickname = member_nickname;
        }

        private String count;

        public String getCount() {
            return count == null ? "" : count;
        }

        private Child_massage child_massage;

        public Child_massage getChild_massage() {
            return child_massage;
        }

        private String child_massage_count;

        public String getChild_massage_count() {
            return child_massage_count == null ? "" : child_massage_count;
        }

        /**
         * Kept as an int, so an absent value reads as 0. Child_massage has its own isshangjia as a
         * String that defaults to "".
         */
        private int isshangjia;

        public int getIsshangjia() {
            return isshangjia;
        }

        private String id;

        public String getId() {
            return id == null ? "" : id;
        }

        private String store_id;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        private String addtime;

        public String getAddtime() {
            return addtime == null ? "" : addtime;
        }

        private String member_id;

        public String getMember_id() {
            return member_id == null ? "" : member_id;
        }

        private String massage;

        public String getMassage() {
            return massage == null ? "" : massage;
        }

        private String member_avatar;

        public String getMember_avatar() {
            return member_avatar == null ? "" : member_avatar;
        }

        /**
         * Nested reply with its own author and text fields, plus a second text field, massage2.
         */
        public static class Child_massage implements Serializable {
            private String member_name;

            public String getMember_name() {
                return member_name == null ? "" : member_name;
            }

            private String member_nickname;

            public String getMember_nickname() {
                // Unlike the other getters, a missing nickname falls back to a fixed Chinese
                // placeholder text instead of "". An empty nickname in the data is returned
                // unchanged.
                return member_nickname == null ? "匿名用户" : member_nickname;
            }

            private String massage;

            public String getMassage() {
                return massage == null ? "" : massage;
            }

            private String massage2;

            public String getMassage2() {
                return massage2 == null ? "" : massage2;
            }

            private String isshangjia;

            public String getIsshangjia() {
                return isshangjia == null ? "" : isshangjia;
            }
        }
    }

    /**
     * Store record. Only follow and follow_sum have setters, so those two can change on the held
     * object while everything else stays as filled.
     */
    public static class Shop_data implements Serializable {
        private String store_label;

        public String getStore_label() {
            return store_label == null ? "" : store_label;
        }

        private String store_name;

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        private String grade_id;

        public String getGrade_id() {
            return grade_id == null ? "" : grade_id;
        }

        private String area_name;

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        private String store_recommend;

        public String getStore_recommend() {
            return store_recommend == null ? "" : store_recommend;
        }

        /**
         * An int, so it is 0 when absent, while follow_sum beside it is a String that defaults to
         * "".
         */
        private int follow;

        public int getFollow() {
            return follow;
        }

        private String store_id;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        private String store_state;

        public String getStore_state() {
            return store_state == null ? "" : store_state;
        }

        private String store_state_msg;

        public String getStore_state_msg() {
            return store_state_msg == null ? "" : store_state_msg;
        }

        private String follow_sum;

        public void setFollow_sum(String follow_sum) {
            this.follow_sum = follow_sum;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        private String sc_id;

        public String getSc_id() {
            return sc_id == null ? "" : sc_id;
        }

        private String store_banner;

        public String getStore_banner() {
            return store_banner == null ? "" : store_banner;
        }

        private String store_avatar;

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        private String store_zy;

        public String getStore_zy() {
            return store_zy == null ? "" : store_zy;
        }

        private String live_store_address;

        public String getLive_store_address() {
            return live_store_address == null ? "" : live_store_address;
        }

        private String store_alias;

        public String getStore_alias() {
            return store_alias == null ? "" : store_alias;
        }

        public String getFollow_sum() {
            return follow_sum == null ? "" : follow_sum;
        }
    }

    /**
     * One entry of shop_activity_data. Every getter maps null to "", and there are no setters.
     */
    public static class Shop_activity_data implements Serializable {
        private String id;
        private String title;
        private String registration_fee;
        private String banner;
        private String address;
        private String province;
        private String city;
        private String district;
        private String start_date;
        private String end_date;

        public String getStart_date() {
            return start_date == null ? "" : start_date;
        }

        public String getEnd_date() {
            return end_date == null ? "" : end_date;
        }

        public String getRegistration_fee() {
            return registration_fee == null ? "" : registration_fee;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getBanner() {
            return banner == null ? "" : banner;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }
    }

    /**
     * Main detail record that mixes time, store, product, activity and location fields in one
     * class. Fields a response lacks stay null for objects and 0 for ints. Only the four time
     * fields, collect, follow and follow_sum have setters.
     */
    public static class Data implements Serializable {

        private String start_hour;

        /**
         * Returns the raw value, so this and getStart_min can give null, while getEnd_hour and
         * getEnd_min give "".
         */
        public String getStart_hour() {
            return start_hour;
        }

        public void setStart_hour(String start_hour) {
            this.start_hour = start_hour;
        }

        private String start_min;

        public String getStart_min() {
            return start_min;
        }

        public void setStart_min(String start_min) {
            this.start_min = start_min;
        }

        private String end_hour;

        public String getEnd_hour() {
            return end_hour == null ? "" : end_hour;
        }

        public void setEnd_hour(String end_hour) {
            this.end_hour = end_hour;
        }

        private String end_min;

        public String getEnd_min() {
            return end_min == null ? "" : end_min;
        }

        public void setEnd_min(String end_min) {
            this.end_min = end_min;
        }

        private String store_id;

        public String getStore_id() {
            return store_id == null ? "" : store_id;
        }

        private String servicetel;

        /**
         * Reads servicetel, the same field getServicetel returns, and both give "" when it is
         * missing.
         */
        public String getPhone() {
            return servicetel == null ? "" : servicetel;
        }

        private String collect;

        public void setCollect(String collect) {
            this.collect = collect;
        }

        public String getCollect() {
            return collect == null ? "" : collect;
        }

        private String status;

        public String getStatus() {
            return status == null ? "" : status;
        }

        private String registration;

        public String getRegistration() {
            return registration == null ? "" : registration;
        }

        /**
         * registration_sum and registration_count are ints and read as 0 when absent, unlike the
         * String registration field.
         */
        private int registration_sum;

        public int getRegistration_sum() {
            return registration_sum;
        }

        private int registration_count;

        public int getRegistration_count() {
            return registration_count;
        }

        private String start_date;

        public String getStart_date() {
            return start_date == null ? "" : start_date;
        }

        private String end_date;

        public String getEnd_date() {
            return end_date == null ? "" : end_date;
        }

        /**
         * Entry of the shops list, with a name and an id that both default to "".
         */
        public static class Shops implements Serializable {
            private String name;

            public String getName() {
                return name == null ? "" : name;
            }

            private String id;

            public String getId() {
                return id == null ? "" : id;
            }
        }

        /**
         * Entry of the goods_banne list, holding picurl, which defaults to "".
         */
        public static class Goods_banne implements Serializable {
            private String picurl;

            public String getPicurl() {
                return picurl == null ? "" : picurl;
            }
        }

        /**
         * These fields are declared apart from their getters below. store_banner, store_name,
         * area_name, follow and others are separate fields from the ones of the same name in
         * Shop_data, and are filled independently.
         */
        private String goods_name;
        private String goods_marketprice;
        private String goods_price;
        private String isfibaa;
        private String explain;
        private String ems;
        private String store_banner;
        private String store_name;
        private String store_alias;
        private String area_name;
        private int follow;
        private String follow_sum;
        private String details;
        private String store_state;
        private String store_state_msg;
        private String store_avatar;
        private String isquality;
        private String isshiti;
        private ArrayList<Shops> shops;
        private ArrayList<Goods_banne> goods_banne;
        private String store_recommend;

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        /**
         * price is declared further down, and the getter defaults it to "" like the rest.
         */
        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getGoods_marketprice() {
            return goods_marketprice == null ? "" : goods_marketprice;
        }

        public String getGoods_price() {
            return goods_price == null ? "" : goods_price;
        }

        public String getIsfibaa() {
            return isfibaa == null ? "" : isfibaa;
        }

        public String getExplain() {
            return explain == null ? "" : explain;
        }

        public String getEms() {
            return ems == null ? "" : ems;
        }

        public String getStore_banner() {
            return store_banner == null ? "" : store_banner;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_alias() {
            return store_alias == null ? "" : store_alias;
        }

        public String getArea_name() {
            return area_name == null ? "" : area_name;
        }

        public int getFollow() {
            return follow;
        }

        public String getDetails() {
            return details == null ? "" : details;
        }

        public String getStore_state() {
            return store_state == null ? "" : store_state;
        }

        public String getStore_state_msg() {
            return store_state_msg == null ? "" : store_state_msg;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getServicetel() {
            return servicetel == null ? "" : servicetel;
        }

        public String getIsquality() {
            return isquality == null ? "" : isquality;
        }

        public String getIsshiti() {
            return isshiti == null ? "" : isshiti;
        }


        /**
         * The id, title, location, collect_sum and score fields are read through getters further
         * down. longitude and latitude are kept as strings and come back as "" when missing, so
         * callers must parse them and handle the empty case before using them as numbers.
         */
        private String id;

        private String title;

        private String banner;

        private String longitude;

        private String latitude;

        private String address;

        public String getAddress() {
            return address == null ? "" : address;
        }

        private String province;

        private String city;

        private String district;

        private String collect_sum;

        private String score;

        public String getFollow_sum() {
            return follow_sum == null ? "" : follow_sum;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public void setFollow_sum(String follow_sum) {
            this.follow_sum = follow_sum;
        }

        private String price;


        public String getStore_recommend() {
            return store_recommend == null ? "" : store_recommend;
        }

        public ArrayList<Shops> getShops() {
            // Same rule as the top-level list getter: a missing list gives a new, unstored empty
            // list on each call, and the same holds for getGoods_banne.
            return shops == null ? new ArrayList<>() : shops;
        }

        public ArrayList<Goods_banne> getGoods_banne() {
            return goods_banne == null ? new ArrayList<>() : goods_banne;
        }

        private String registration_fee;


        public String getRegistration_fee() {
            return registration_fee == null ? "" : registration_fee;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getBanner() {
            return banner == null ? "" : banner;
        }


        public String getProvince() {
            return province == null ? "" : province;
        }

        public String getCity() {
            return city == null ? "" : city;
        }

        public String getDistrict() {
            return district == null ? "" : district;
        }

        public String getCollect_sum() {
            return collect_sum == null ? "" : collect_sum;
        }

        public String getScore() {
            return score == null ? "" : score;
        }


        public String getLongitude() {
            return longitude == null ? "" : longitude;
        }

        public String getLatitude() {
            return latitude == null ? "" : latitude;
        }
    }
}
