package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/getweddingservice: the wedding services a planner can be asked for (also the
 * entry type of listener.WeddingOnClick).
 */
public class WeddingServiceBean {
    private int code;
    private String message;
    private List<EcshopBean> ecshop;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<EcshopBean> getEcshop() {
        return ecshop == null ? new ArrayList<EcshopBean>() : ecshop;
    }

    /**
     * One service: its shop-class id and name.
     */
    public static class EcshopBean {
        private String sc_id;
        private String sc_name;

        public String getSc_id() {
            return sc_id;
        }

        public String getSc_name() {
            return sc_name;
        }
    }
}
