/*
 * Opens the one-tap booking screen: it inflates ac_reserve_car, runs ButterKnife binding, sets up
 * the action bar and sets the title. Nothing else happens here.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

public class Ac_ReserveCar extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reserve_car);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("一键预订");
    }
}
