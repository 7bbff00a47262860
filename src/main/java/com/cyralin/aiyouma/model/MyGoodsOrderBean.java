package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Cartshop/myorderlist (and Cartshop/confirm_order): the member's goods orders. Each
 * MyorderBean is one payment (pay_sn) holding one or more shop orders, each with its cart lines.
 */
public class MyGoodsOrderBean {

    private int code;
    private String message;
    private List<MyorderBean> myorder;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * A null list yields a new, unstored empty list each call.
     */
    public List<MyorderBean> getMyorder() {
        return myorder == null ? new ArrayList<MyorderBean>() : myorder;
    }

    /**
     * One payment. api_pay_state "1" means paid.
     */
    public static class MyorderBean {
        private String buyer_id;
        private String api_pay_state;
        private String pay_id;
        private String pay_sn;
        private String total_price;
        private List<OrderBean> order;

        public String getBuyer_id() {
            return buyer_id;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        /**
         * Never null: a missing value reads as "".
         */
        public String getApi_pay_state() {
            return api_pay_state == null ? "" : api_pay_state;
        }

        public void setApi_pay_state(String api_pay_state) {
            this.api_pay_state = api_pay_state;
        }

        public String getPay_id() {
            return pay_id;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public String getPay_sn() {
            return pay_sn;
        }

        public void setPay_sn(String pay_sn) {
            this.pay_sn = pay_sn;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * A null list yields a new, unstored empty list each call.
         */
        public List<OrderBean> getOrder() {
            return order == null ? new ArrayList<OrderBean>() : order;
        }

        public void setOrder(List<OrderBean> order) {
            this.order = order;
        }

        /**
         * One shop order inside a payment. order_state "30" means shipped.
         */
        public static class OrderBean {
            private String order_id;
            private String order_state;
            private List<CartlistBean> cartlist;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_state() {
                return order_state;
            }

            /**
             * A null list yields a new, unstored empty list each call.
             */
            public List<CartlistBean> getCartlist() {
                return cartlist == null ? new ArrayList<CartlistBean>() : cartlist;
            }

            /**
             * One goods line of an order.
             */
            public static class CartlistBean {
                private String goods_image;
                private String goods_name;
                private String goods_price;
                private String goods_num;

                public String getGoods_image() {
                    return goods_image;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getGoods_price() {
                    return goods_price;
                }

                public String getGoods_num() {
                    return goods_num;
                }
            }
        }
    }
}
