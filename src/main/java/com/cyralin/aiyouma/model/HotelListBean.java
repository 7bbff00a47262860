package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of Feastb hotel/hotellist: the wedding-banquet hotels of a city's feast.
 */
public class HotelListBean {
    private int code;
    private String message;
    private List<Hotel> info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A null list yields a new, unstored empty list.
     */
    public List<Hotel> getInfo() {
        return info == null ? new ArrayList<Hotel>() : info;
    }

    /**
     * One hotel: id, name, picture, address and the price per table.
     */
    public static class Hotel {
        private String hotelid;
        private String hotelname;
        private String hotelimg;
        private String address;
        private String price;

        public String getHotelid() {
            return hotelid;
        }

        public String getHotelname() {
            return hotelname;
        }

        public String getHotelimg() {
            return hotelimg;
        }

        public String getAddress() {
            return address;
        }

        public String getPrice() {
            return price;
        }
    }
}
