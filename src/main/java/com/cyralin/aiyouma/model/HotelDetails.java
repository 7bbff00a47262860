package com.cyralin.aiyouma.model;

import java.io.Serializable;

/**
 * Wedding hotel details (Feastb hotel/hoteldetail). Only the case entry type is used so far.
 */
public class HotelDetails {

    /**
     * One case of a hotel: its title and picture (img).
     */
    public static class JhxmsCase implements Serializable {
        private String title;
        private String img;

        public String getTitle() {
            return title;
        }

        public String getImg() {
            return img;
        }
    }
}
