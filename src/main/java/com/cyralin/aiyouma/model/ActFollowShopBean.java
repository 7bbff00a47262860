package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply shared by the followed-shops list (Shop/my_follow_list, rows in data) and the bought-goods
 * list (OrderGoods/order_list, rows in orders, paging in page). String getters turn null into "".
 */
public class ActFollowShopBean {

    private int code;
    private String message;
    private PageDefault page;
    private List<DataBean> data;
    private List<Orders> orders;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Paging of the order list; null when the reply had none.
     */
    public PageDefault getPage() {
        return page;
    }

    /**
     * Returns null when the reply had no data; callers check for that.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<Orders> getOrders() {
        return orders == null ? new ArrayList<Orders>() : orders;
    }

    /**
     * One followed shop.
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
         * 1 when the member follows the shop, 0 when not; changed locally after a follow request.
         */
        private int follow;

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
    }

    /**
     * One bought goods order.
     */
    public static class Orders {
        private String order_sn;
        private String goods_id;
        private String goods_image;
        private String goods_name;
        private String goods_num;
        private String finnshed_time;
        private String explain;
        private String order_amount;
        /**
         * Empty when the goods can be bought again; otherwise the reason shown to the member.
         */
        private String isstore;
        private String tip;

        public String getOrder_sn() {
            return order_sn == null ? "" : order_sn;
        }

        public String getGoods_id() {
            return goods_id == null ? "" : goods_id;
        }

        public String getGoods_image() {
            return goods_image == null ? "" : goods_image;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGoods_num() {
            return goods_num == null ? "" : goods_num;
        }

        public String getFinnshed_time() {
            return finnshed_time == null ? "" : finnshed_time;
        }

        public String getExplain() {
            return explain == null ? "" : explain;
        }

        public String getOrder_amount() {
            return order_amount == null ? "" : order_amount;
        }

        public String getIsstore() {
            return isstore == null ? "" : isstore;
        }

        public String getTip() {
            return tip == null ? "" : tip;
        }
    }
}
