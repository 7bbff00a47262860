package com.cyralin.aiyouma.model;

import java.util.ArrayList;

/**
 * Reply of Ecshop/get_hotelcases: the cases of one wedding hotel.
 */
public class HotelCaseBean {

    private ArrayList<HotelDetails.JhxmsCase> caselist;

    /**
     * Returns null when the reply had no caselist; the caller checks for that.
     */
    public ArrayList<HotelDetails.JhxmsCase> getCaselist() {
        return caselist;
    }
}
