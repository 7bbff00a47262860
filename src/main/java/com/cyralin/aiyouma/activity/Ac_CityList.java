/*
 * Shows a located city and a server list of cities, and returns whichever the user taps. mCities
 * and the adapter's names are built in the same order, so a row position indexes mCities directly.
 * Both the row tap and the located-city tap end in pick, which saves the choice and returns it.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CityForm;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker: the located city (extra "LocationCity") on top, then every city of
 * city/getCityList. The picked city is kept as JSON under the "CITY" preference and handed back
 * under the "CITY" extra with RESULT_OK.
 */
public class Ac_CityList extends BaseActivity {

    @Bind(R.id.tv_location_city)
    TextView mTvLocationCity;
    @Bind(R.id.lv_city)
    ListView mLvCity;
    /**
     * Empty until the request succeeds. A tap on the located city before then returns a city built
     * from the name alone.
     */
    private List<CityForm.City> mCities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_city_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("选择城市");
        actionBarView.setBackListener(v -> finish());
        String locationCity = getIntent().getStringExtra("LocationCity");
        mTvLocationCity.setText(TextUtils.isEmpty(locationCity) ? "定位失败" : locationCity);
        // With no located city the label reads 定位失败 and a tap does nothing. Otherwise the loop has
        // no break, so if several server cities share the name, the last one wins.
        mTvLocationCity.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(locationCity)) {
                // Fallback for when no server city has exactly this name; its second field stays
                // empty.
                CityForm.City city = new CityForm.City(locationCity, "");
                for (CityForm.City c : mCities) {
                    if (locationCity.equals(c.getCity())) {
                        city = c;
                    }
                }
                pick(city);
            }
        });
        mLvCity.setOnItemClickListener((parent, view, position, id) -> pick(mCities.get(position)));
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.CITY_LIST, null, CityForm.class, new CallBack<CityForm>() {
            @Override
            public void onResponse(CityForm result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    // Replaces the whole list, so row positions and mCities stay aligned.
                    mCities = result.getData();
                    List<String> names = new ArrayList<>();
                    for (CityForm.City city : mCities) {
                        names.add(city.getCity());
                    }
                    mLvCity.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_popup, R.id.tv_text, names));
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    private void pick(CityForm.City city) {
        // The city is stored as JSON under the CITY key and also returned in the result extra, so
        // the saved preference and the caller get the same city.
        SpUtil.setStringSharedPerference("CITY", new Gson().toJson(city));
        Intent intent = new Intent();
        intent.putExtra("CITY", city);
        setResult(RESULT_OK, intent);
        finish();
    }
}
