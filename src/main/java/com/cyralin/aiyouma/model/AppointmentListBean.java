/*
 * Parsed appointment-list reply whose rows reuse the detail reply's Appointment type; getData
 * replaces a missing list with an empty one, while getMessage may return null.
 */
package com.cyralin.aiyouma.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of ecshop/appointment_list: the member's goods appointments.
 */
public class AppointmentListBean {

    private int code;
    private String message;
    private List<AppointmentDetailsBean.Appointment> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AppointmentDetailsBean.Appointment> getData() {
        return data == null ? new ArrayList<AppointmentDetailsBean.Appointment>() : data;
    }
}
