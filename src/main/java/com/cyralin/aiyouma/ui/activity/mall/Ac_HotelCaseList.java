/*
 * Lists a hotel's cases. onCreate reads the hotel id from the hotelid extra, attaches the adapter
 * to the list and requests the cases once, and the reply hands the returned list to the adapter.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.HotelCaseAdapater;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.HotelCaseBean;
import com.cyralin.aiyouma.model.HotelDetails;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  类说明： 案例列表
 */

public class Ac_HotelCaseList extends BaseActivity {
    @Bind(R.id.lv_caselist)
    ListView lv_caselist;
    private HotelCaseAdapater hotelCaseAdapater;
    private ArrayList<HotelDetails.JhxmsCase> datas;
    private Intent intent;
    private String hotelId;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_hotel_caselist);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("案例");
        intent = getIntent();
        hotelId = intent.getStringExtra("hotelid");
        gsonRequest = new GsonRequest(this);
        // The adapter is attached before any data arrives; getHotelCase later supplies the rows
        // through setDatas.
        hotelCaseAdapater = new HotelCaseAdapater(this, datas);
        lv_caselist.setAdapter(hotelCaseAdapater);
        getHotelCase();
    }
    /**
     * Shows a progress dialog that both callbacks close. The hotel id is sent as the hotelid
     * parameter.
     */
    private void getHotelCase() {
        showLoadingProgressDialog();
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("hotelid", hotelId);
        gsonRequest.function("https://app.example/index.php?g=cgapij&m=Ecshop&a=get_hotelcases",parmars,HotelCaseBean.class,new CallBack<HotelCaseBean>(){

            @Override
            public void onResponse(HotelCaseBean result) {
                dismissProgressDialog();
                // A reply without a case list leaves the list showing whatever it had. A failure
                // shows the error text as a toast instead.
                if (result.getCaselist()!=null){
                     datas=result.getCaselist();
                    hotelCaseAdapater.setDatas(datas);
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(Ac_HotelCaseList.this,error).show();
            }
        });
    }
}
