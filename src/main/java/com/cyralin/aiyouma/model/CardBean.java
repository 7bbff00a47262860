package com.cyralin.aiyouma.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of Credits/credits_list: the member's shop membership cards.
 */
public class CardBean {

    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when the reply had no cards; the caller checks for that.
     */
    public ArrayList<DataBean> getData() {
        return data;
    }

    /**
     * One membership card: the shop (super_name, superid), the card number, and the member's
     * credits, total spending and red-packet money with that shop. It is handed to the card
     * screens under "dataBean", so it is Serializable.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String superid;
        private String super_name;
        private String cardnumber;
        private String credits;
        private String totalprice;
        private String red_price;

        public String getId() {
            return id;
        }

        public String getSuperid() {
            return superid;
        }

        public String getSuper_name() {
            return super_name;
        }

        public String getCardnumber() {
            return cardnumber;
        }

        public String getCredits() {
            return credits;
        }

        public String getTotalprice() {
            return totalprice;
        }

        public String getRed_price() {
            return red_price;
        }
    }
}
