package com.cyralin.aiyouma.fragment;

/**
 * "Appointments" tab of those the shop has not called back yet.
 */
public class FragmentEeservationNo extends FragmentEeservationAll {

    @Override
    protected String type() {
        return "0";
    }
}
