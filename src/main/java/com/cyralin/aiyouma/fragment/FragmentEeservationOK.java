package com.cyralin.aiyouma.fragment;

/**
 * "Appointments" tab of those the shop has called back.
 */
public class FragmentEeservationOK extends FragmentEeservationAll {

    @Override
    protected String type() {
        return "1";
    }
}
