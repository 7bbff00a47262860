package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/get_shopclass: the wedding-services home page of a city (shop classes, banner,
 * hot posts, recommended Taobao goods, the count of planners and the city's feast id, "0" when it
 * has no wedding-feast service).
 */
public class ShopClassBean {

    private String feastid;
    private String store_count;
    private ArrayList<EcshopBean> ecshop;
    private List<RecommendForm.RecommendAdv> recommend_adv;
    private List<Posts> posts;
    private List<TaoBaoProduct> taobaoke_goods;

    public String getFeastid() {
        return feastid;
    }

    /**
     * Never null: a missing count reads as "".
     */
    public String getStore_count() {
        return store_count == null ? "" : store_count;
    }

    /**
     * Always an ArrayList (a caller casts it); a null list yields a new, unstored empty one.
     */
    public List<EcshopBean> getEcshop() {
        return ecshop == null ? new ArrayList<EcshopBean>() : ecshop;
    }

    public List<RecommendForm.RecommendAdv> getRecommend_adv() {
        return recommend_adv == null ? new ArrayList<RecommendForm.RecommendAdv>() : recommend_adv;
    }

    public List<Posts> getPosts() {
        return posts == null ? new ArrayList<Posts>() : posts;
    }

    public List<TaoBaoProduct> getTaobaoke_goods() {
        return taobaoke_goods == null ? new ArrayList<TaoBaoProduct>() : taobaoke_goods;
    }

    /**
     * A hot post title shown in the flipping ticker.
     */
    public static class Posts {
        private String post_title;

        public String getPost_title() {
            return post_title;
        }
    }

    /**
     * One Taobao goods item; passed to ProductDetailActivity as the Serializable extra
     * "TaoBaoProduct". freight_payer "buyer" means postage is not free; shop_type "C" marks a
     * Taobao (not Tmall) shop.
     */
    public static class TaoBaoProduct implements Serializable {
        private String pic_url;
        private String title;
        private String promotion_price;
        private String price;
        private String freight_payer;
        private String shop_type;

        /**
         * Never null: a missing picture reads as "".
         */
        public String getPic_url() {
            return pic_url == null ? "" : pic_url;
        }

        public String getTitle() {
            return title;
        }

        public String getPromotion_price() {
            return promotion_price;
        }

        public String getPrice() {
            return price;
        }

        public String getFreight_payer() {
            return freight_payer;
        }

        public String getShop_type() {
            return shop_type;
        }
    }
}
