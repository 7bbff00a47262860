package com.cyralin.aiyouma.model;

/**
 * Reply of Order/pickup_date: when the finished photos of an order can be picked up, and the
 * cloud-disk address they were pushed to. Getters return the raw values, null included.
 */
public class GetphotodateBean {

    private int code;
    private String message;
    /**
     * Pick-up date written "year-month-day-hour-minute", or the "not arranged" text.
     */
    private String getphotodate;
    private Data data;
    private Disk_make_push_info disk_make_push_info;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getGetphotodate() {
        return getphotodate;
    }

    /**
     * Returns null when no pick-up is arranged.
     */
    public Data getData() {
        return data;
    }

    /**
     * Returns null when the photos were not pushed to a cloud disk.
     */
    public Disk_make_push_info getDisk_make_push_info() {
        return disk_make_push_info;
    }

    /**
     * The pick-up: pickuptime is the day ("yyyy-MM-dd"), starttime the hour and startmin the
     * minute, each at least two characters.
     */
    public static class Data {
        private String pickuptime;
        private String starttime;
        private String startmin;

        public String getPickuptime() {
            return pickuptime;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getStartmin() {
            return startmin;
        }
    }

    /**
     * The cloud-disk push of the order: content is the disk address text.
     */
    public static class Disk_make_push_info {
        private String content;
        private String order_photo_id;

        public String getContent() {
            return content;
        }

        public String getOrder_photo_id() {
            return order_photo_id;
        }
    }
}
