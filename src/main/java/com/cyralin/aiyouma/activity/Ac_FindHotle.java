/*
 * Loads the hotels for one feast id in a single request, turns each hotel into a four-value row
 * for a SimpleAdapter, and opens the case list for a tapped hotel. mHotels and the rows share one
 * order. The tap listener is set before any data arrives and uses the row position as an index
 * into mHotels.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HotelListBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_HotelCaseList;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 找酒店: the banquet hotels of the saved city's feast. A hotel opens its wedding cases.
 */
public class Ac_FindHotle extends BaseActivity {
    @Bind(R.id.lv_list)
    ListView mLvList;
    /**
     * Stays empty until a successful response. The list has no adapter before then, so no row can
     * be tapped.
     */
    private List<HotelListBean.Hotel> mHotels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚宴酒店");
        mLvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_HotelCaseList.class);
                intent.putExtra("hotelid", mHotels.get(position).getHotelid());
                startActivity(intent);
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // The feast id comes from Ac_WeddingParty.feastId and is the request's only parameter.
        params.put("feastid", Ac_WeddingParty.feastId(this));
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.HotelList, params, HotelListBean.class, new CallBack<HotelListBean>() {
            @Override
            public void onResponse(HotelListBean result) {
                dismissProgressDialog();
                // On any code other than 1, the message is shown and both the list and mHotels
                // stay as they were.
                if (result.getCode() != 1) {
                    showToast(result.getMessage());
                    return;
                }
                mHotels = result.getInfo();
                List<Map<String, String>> rows = new ArrayList<>();
                for (HotelListBean.Hotel hotel : mHotels) {
                    Map<String, String> row = new HashMap<>();
                    row.put("pic", hotel.getHotelimg());
                    row.put("title", hotel.getHotelname());
                    row.put("desc", hotel.getAddress());
                    // The price is shown per table: a price of 88 reads ￥88/桌.
                    row.put("extra", "￥" + hotel.getPrice() + "/桌");
                    rows.add(row);
                }
                // The key array and the id array pair up by position: pic to iv_pic, title to
                // tv_title, desc to tv_desc and extra to tv_extra.
                mLvList.setAdapter(new SimpleAdapter(mActivity, rows, R.layout.item_wedding_row,
                        new String[]{"pic", "title", "desc", "extra"},
                        new int[]{R.id.iv_pic, R.id.tv_title, R.id.tv_desc, R.id.tv_extra}));
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
