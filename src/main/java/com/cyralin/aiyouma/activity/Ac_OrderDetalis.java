/*
 * Shows one payment's orders through MyOrderAdpater, fetched by the pay_sn extra, and repeats the
 * same request whenever an updateOrder broadcast arrives. The adapter starts with no data and
 * receives setMyorder on each successful response. The receiver is registered in onCreate and
 * removed in onDestroy, and the two must stay paired.
 */
package com.cyralin.aiyouma.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.adapter.MyOrderAdpater;
import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.listener.CustomOrderOnclick;
import com.cyralin.aiyouma.model.MyGoodsOrderBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * One goods payment (extra "pay_sn") with its shop orders and goods lines, from
 * Cartshop/payorderdetail; extra "type" "0" is an unpaid payment, which can be paid from here
 * (Ac_Paying), "1" a paid one. Reloads when an order changes ("updateOrder").
 */
public class Ac_OrderDetalis extends BaseActivity {

    @Bind(R.id.lv_order)
    ListView mLvOrder;
    private MyOrderAdpater mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_order_detalis);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单详情");
        actionBarView.setBackListener(v -> finish());
        // Of the adapter's click codes, only CLICK_PAY is handled: it opens Ac_Paying with the
        // price and pay_sn the adapter reports. Other codes and the check callback do nothing
        // here.
        mAdapter = new MyOrderAdpater(null, new CustomOrderOnclick() {
            @Override
            public void click(int code, String price, String pay_sn) {
                if (code == MyOrderAdpater.CLICK_PAY) {
                    Intent intent = new Intent(mActivity, Ac_Paying.class);
                    intent.putExtra("price", price);
                    intent.putExtra("pay_sn", pay_sn);
                    startActivity(intent);
                }
            }

            @Override
            public void onischeck(int position, int currIslection) {
            }
        }, this, "2");
        mLvOrder.setAdapter(mAdapter);
        // A global receiver: Ac_Paying sends updateOrder with sendBroadcast, so a
        // LocalBroadcastManager registration would not hear it.
        registerReceiver(mReceiver, new IntentFilter("updateOrder"));
        requestDetail();
    }

    private void requestDetail() {
        HashMap<String, String> params = new HashMap<>();
        // Read from the intent on each call, so every reload asks for the same payment.
        params.put("pay_sn", getIntent().getStringExtra("pay_sn"));
        // No progress dialog is shown here, so a reload triggered by a broadcast happens without a
        // dialog.
        new GsonRequest(this).function(MarryConstant.PAYORDERDETAIL, params, MyGoodsOrderBean.class, new CallBack<MyGoodsOrderBean>() {
            @Override
            public void onResponse(MyGoodsOrderBean result) {
                if (result.getCode() == 1) {
                    mAdapter.setMyorder(result.getMyorder());
                } else {
                    showToast(result.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            requestDetail();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops reloads after the screen is gone. It relies on the registration made
        // in onCreate.
        unregisterReceiver(mReceiver);
    }
}
