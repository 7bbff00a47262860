package com.cyralin.aiyouma.model;

import com.cyralin.aiyouma.ui.fragment.MonsterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop class (service category) of the wedding-services page: id, name, icon and the goods it
 * recommends (goods_commend). sc_id "10" and "5" open their own screens; any other id opens the
 * shop list of that class.
 */
public class EcshopBean {

    private String sc_id;
    private String sc_name;
    private String logo;
    private List<ShenMeGui> goods_commend;
    /**
     * The card adapter built for this class's recommended goods; local UI state, not parsed.
     */
    private transient MonsterFragment.CardAdapter cardAdapter;

    public String getSc_id() {
        return sc_id == null ? "" : sc_id;
    }

    public String getSc_name() {
        return sc_name == null ? "" : sc_name;
    }

    public String getLogo() {
        return logo == null ? "" : logo;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<ShenMeGui> getGoods_commend() {
        return goods_commend == null ? new ArrayList<ShenMeGui>() : goods_commend;
    }

    /**
     * Returns null until an adapter is kept here.
     */
    public MonsterFragment.CardAdapter getCardAdapter() {
        return cardAdapter;
    }

    public void setCardAdapter(MonsterFragment.CardAdapter cardAdapter) {
        this.cardAdapter = cardAdapter;
    }

    /**
     * One recommended goods card: goods picture, name, price and market price, and the shop's
     * name and picture. String getters turn null into "".
     */
    public static class ShenMeGui {
        private String goodid;
        private String goodsname;
        private String goodsprice;
        private String goodsmarketprice;
        private String picurl;
        private String storename;
        private String storepicurl;

        public String getGoodid() {
            return goodid == null ? "" : goodid;
        }

        public String getGoodsname() {
            return goodsname == null ? "" : goodsname;
        }

        public String getGoodsprice() {
            return goodsprice == null ? "" : goodsprice;
        }

        public String getGoodsmarketprice() {
            return goodsmarketprice == null ? "" : goodsmarketprice;
        }

        public String getPicurl() {
            return picurl == null ? "" : picurl;
        }

        public String getStorename() {
            return storename == null ? "" : storename;
        }

        public String getStorepicurl() {
            return storepicurl == null ? "" : storepicurl;
        }
    }
}
