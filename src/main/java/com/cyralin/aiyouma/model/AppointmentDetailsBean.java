/*
 * Holds the parsed detail reply for one goods appointment: the reply code and message, plus a
 * nested Appointment whose String getters never return null. The Appointment type is shared with
 * the appointment-list reply, whose rows use the same fields.
 */
package com.cyralin.aiyouma.model;

/**
 * Reply of Ecshop/appointment_detail: one goods appointment (reservation) of the member.
 */
public class AppointmentDetailsBean {

    /**
     * A field left unset by parsing stays 0.
     */
    private int code;
    private String message;
    /**
     * Read its fields only after a null check, since getAppointment does not substitute an empty
     * object.
     */
    private Appointment appointment;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    /**
     * Returns null when the reply had no appointment.
     */
    public Appointment getAppointment() {
        return appointment;
    }

    /**
     * The appointment. appointment_feedtime is empty until the appointment is used;
     * appointment_isfeed is the state text ("已使用" / "未使用"). String getters turn null into "".
     */
    public static class Appointment {
        private String appointment_id;
        private String store_name;
        private String store_avatar;
        private String goods_name;
        private String goods_image;
        /**
         * Both times are kept as text, not parsed dates, so comparing or formatting them is left
         * to the caller.
         */
        private String appointment_time;
        private String appointment_code;
        private String appointment_feedtime;
        private String appointment_isfeed;

        public String getAppointment_id() {
            return appointment_id == null ? "" : appointment_id;
        }

        public String getStore_name() {
            return store_name == null ? "" : store_name;
        }

        public String getStore_avatar() {
            return store_avatar == null ? "" : store_avatar;
        }

        public String getGoods_name() {
            return goods_name == null ? "" : goods_name;
        }

        public String getGoods_image() {
            return goods_image == null ? "" : goods_image;
        }

        public String getAppointment_time() {
            return appointment_time == null ? "" : appointment_time;
        }

        public String getAppointment_code() {
            return appointment_code == null ? "" : appointment_code;
        }

        /**
         * Because null also becomes "", checking isEmpty() here covers both a missing value and
         * one not yet set.
         */
        public String getAppointment_feedtime() {
            return appointment_feedtime == null ? "" : appointment_feedtime;
        }

        public String getAppointment_isfeed() {
            return appointment_isfeed == null ? "" : appointment_isfeed;
        }
    }
}
