/*
 * Models one server reply: an int code, an int is_select, a message string and seven optional
 * sections, each a static nested class of private fields. Only code, is_select and message have
 * setters. The sections and their fields have getters alone, so nothing here assigns them, and
 * they stay null or zero unless filled reflectively from outside. Inside the sections, String
 * getters turn null into "" while int and double fields read 0, so getData().getTitle() is safe
 * once getData() itself is non-null.
 */
package com.cyralin.aiyouma.model;

import java.io.Serializable;

public class AiAiBean {

        /**
         * Primitive int, so a reply without a code reads 0, which cannot be told apart from a real
         * 0.
         */
        private int code;
        /**
         * Also a primitive: an absent value reads 0, the same as an explicit 0.
         */
        private int is_select;
        private String message;
        /**
         * These seven section fields, data through shop, stay null when the reply lacks that
         * section. Their getters pass the null through unchanged, so check the section before
         * calling its getters.
         */
        private Data data;
        private Member member;
        private Address address;
        private Order order;
        private Good good;
        private App_result app_result;
        private Shop shop;

        public App_result getApp_result() {
            return app_result;
        }

        public Data getData() {
            return data;
        }

        public Order getOrder() {
            return order;
        }

        public Shop getShop() {
            return shop;
        }

        public Good getGood() {
            return good;
        }

        public Address getAddress() {
            return address;
        }

        public Member getMember() {
            return member;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public int getIs_select() {
            return is_select;
        }

        public void setIs_select(int is_select) {
            this.is_select = is_select;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }


        /**
         * Each of the eleven getters maps null to "". end_date and enddate are separate fields
         * with separate getters, and neither falls back to the other, so a reply that fills one
         * leaves the other reading "". Fees, number and phone are kept as text, so arithmetic on
         * them needs parsing first.
         */
        public static class Data {
            private String start_date;
            private String end_date;
            private String title;
            private String address;
            private String banner;
            private String number;
            private String name;
            private String phone;
            private String registration_fee;
            private String total_fee;
            private String enddate;

            public String getBanner() {
                return banner == null ? "" : banner;
            }

            public String getTitle() {
                return title == null ? "" : title;
            }

            public String getAddress() {
                return address == null ? "" : address;
            }

            public String getStart_date() {
                return start_date == null ? "" : start_date;
            }

            public String getEnd_date() {
                return end_date == null ? "" : end_date;
            }

            public String getNumber() {
                return number == null ? "" : number;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public String getPhone() {
                return phone == null ? "" : phone;
            }

            public String getRegistration_fee() {
                return registration_fee == null ? "" : registration_fee;
            }

            public String getTotal_fee() {
                return total_fee == null ? "" : total_fee;
            }

            public String getEnddate() {
                return enddate == null ? "" : enddate;
            }
        }
        /**
         * Both fields are strings that read "" when null, so any flag test on them is a string
         * comparison, and an absent value is "" rather than false.
         */
        public static class Member {
            private String is_vip;
            private String is_vip_first_buy;

            public String getIs_vip() {
                return is_vip == null ? "" : is_vip;
            }

            public String getIs_vip_first_buy() {
                return is_vip_first_buy == null ? "" : is_vip_first_buy;
            }
        }

        /**
         * All four getters map null to "", including address_id, so "" covers both a missing id
         * and an empty one.
         */
        public static class Address {
            private String true_name;
            private String mob_phone;
            private String address;
            private String address_id;

            public String getAddress_id() {
                return address_id == null ? "" : address_id;
            }

            public String getTrue_name() {
                return true_name == null ? "" : true_name;
            }

            public String getMob_phone() {
                return mob_phone == null ? "" : mob_phone;
            }

            public String getAddress() {
                return address == null ? "" : address;
            }
        }

        /**
         * buy_num_max and goods_pay_price are primitives that read 0 and 0.0 when absent, while
         * sum_price is a String that reads "". One price therefore travels as a double and another
         * as text.
         */
        public static class Order {
            private int buy_num_max;
            private double goods_pay_price;
            private String sum_price;

            public int getBuy_num_max() {
                return buy_num_max;
            }

            public double getGoods_pay_price() {
                return goods_pay_price;
            }

            public String getSum_price() {
                return sum_price == null ? "" : sum_price;
            }
        }

        /**
         * Both id and shopname read "" when null; id is held as text, not as a number.
         */
        public static class Shop {
            private String id;
            private String shopname;

            public String getId() {
                return id == null ? "" : id;
            }

            public String getShopname() {
                return shopname == null ? "" : shopname;
            }
        }

        /**
         * The three doubles goods_price, emsprice and vipgoodprice read 0.0 when absent. isems and
         * isvipgood are strings that read "" rather than a boolean, and every other string getter
         * also maps null to "".
         */
        public static class Good {
            private String goods_name;
            private double goods_price;
            private String goods_image;
            private String ems;
            private double emsprice;
            private String explain;
            private String store_name;
            private String store_id;
            private String isems;
            private double vipgoodprice;
            private String isvipgood;
            private String goods_id;

            public String getStore_name() {
                return store_name == null ? "" : store_name;
            }

            public String getGoods_id() {
                return goods_id == null ? "" : goods_id;
            }

            public String getStore_id() {
                return store_id == null ? "" : store_id;
            }

            public String getGoods_name() {
                return goods_name == null ? "" : goods_name;
            }

            public double getGoods_price() {
                return goods_price;
            }

            public String getIsvipgood() {
                return isvipgood == null ? "" : isvipgood;
            }

            public double getVipgoodprice() {
                return vipgoodprice;
            }

            public String getIsems() {
                return isems == null ? "" : isems;
            }

            public double getEmsprice() {
                return emsprice;
            }

            public String getGoods_image() {
                return goods_image == null ? "" : goods_image;
            }

            public String getExplain() {
                return explain == null ? "" : explain;
            }

            public String getEms() {
                return ems == null ? "" : ems;
            }
        }

        /**
         * The only Serializable type in this file; the outer class and the other sections are not,
         * so this part can go through Java serialization on its own. All seven getters map null to
         * "".
         */
        public static class App_result implements Serializable {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private String timestamp;
            private String sign;
            private String packageValue;

            public String getAppid() {
                return appid == null ? "" : appid;
            }

            public String getPartnerid() {
                return partnerid == null ? "" : partnerid;
            }

            /**
             * Getter and field names differ here: this getter reads noncestr, and getPrepay_id
             * below reads prepayid.
             */
            public String getNonce_str() {
                return noncestr == null ? "" : noncestr;
            }

            public String getPrepay_id() {
                return prepayid == null ? "" : prepayid;
            }

            /**
             * Reads packageValue; by JavaBeans naming this getter's property is packagevalue,
             * which differs in case from the field name.
             */
            public String getPackagevalue() {
                return packageValue == null ? "" : packageValue;
            }

            public String getTimestamp() {
                return timestamp == null ? "" : timestamp;
            }

            public String getSign() {
                return sign == null ? "" : sign;
            }
        }
}
