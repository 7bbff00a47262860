/*
 * Fetches one shop case by the "case_id" extra as soon as the screen is created and feeds its
 * picture list to a HotelCaseAdapater on lv_caselist. The adapter starts with no data and receives
 * the case list only when the response arrives. A failed request shows the error in a CustomToast.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.HotelCaseAdapater;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HotelCaseBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * A shop's case opened from an article link (extra "case_id"): its pictures with their titles.
 */
public class Ac_ShopCaseDetails extends BaseActivity {

    @Bind(R.id.lv_caselist)
    ListView lv_caselist;
    private HotelCaseAdapater mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_caselist);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("案例详情");
        // The adapter is created with null data and set on the list before the request, so the
        // list stays empty until setDatas runs.
        mAdapter = new HotelCaseAdapater(this, null);
        lv_caselist.setAdapter(mAdapter);
        HashMap<String, String> params = new HashMap<>();
        params.put("case_id", getIntent().getStringExtra("case_id"));
        showLoadingProgressDialog();
        new GsonRequest(this).function("https://api.example/index.php?g=cgapij&m=ecshop&a=get_shopcase", params, HotelCaseBean.class, new CallBack<HotelCaseBean>() {
            @Override
            public void onResponse(HotelCaseBean result) {
                dismissProgressDialog();
                // No result code is checked here. Whatever case list the response carries is
                // handed straight to the adapter.
                mAdapter.setDatas(result.getCaselist());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_ShopCaseDetails.this, error).show();
            }
        });
    }
}
