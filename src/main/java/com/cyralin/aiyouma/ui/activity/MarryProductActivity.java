package com.cyralin.aiyouma.ui.activity;

import android.os.Bundle;

import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.youga.aiyouma.R;

/**
 * 婚品: the wedding goods of a city (extras "city", a CityForm.City, and "LocationCity") shown by
 * MarryProductFragment in its back-button mode (no city callback).
 */
public class MarryProductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_discovry);
        if (savedInstanceState == null) {
            CityForm.City city = getIntent().getParcelableExtra("city");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, MarryProductFragment.newInstance(city, getIntent().getStringExtra("LocationCity"), null))
                    .commit();
        }
    }
}
