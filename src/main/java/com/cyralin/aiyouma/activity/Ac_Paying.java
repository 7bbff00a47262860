/*
 * Shows the payment number and amount, asks the server for WeChat Pay parameters when the pay
 * label is tapped, and passes them to the WeChat SDK. The outcome arrives later as a local
 * broadcast on the action held in WXPayEntryActivity.ACTION. A success is then re-sent as a global
 * broadcast, so screens listening with Context.registerReceiver reload.
 */
package com.cyralin.aiyouma.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;
import com.cyralin.youga.aiyouma.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * Pays an unpaid goods order again (extras "pay_sn" and "price") through Cartshop/payorder and
 * WeChat Pay. When WeChat reports the payment (WXPayEntryActivity broadcasts "ACTION_ORDER_PAY"),
 * a paid order broadcasts "updateOrder" so the order lists reload, and the screen closes.
 */
public class Ac_Paying extends BaseActivity {

    @Bind(R.id.tv_pay_sn)
    TextView mTvPaySn;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_pay)
    TextView mTvPay;
    /**
     * Kept from the intent, so each tap sends the same payment number.
     */
    private String pay_sn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_paying);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("订单支付");
        actionBarView.setBackListener(v -> finish());
        pay_sn = getIntent().getStringExtra("pay_sn");
        mTvPaySn.setText("订单号：" + pay_sn);
        // The price extra is shown as given: 99.00 reads 应付金额：￥99.00. It is only displayed, never
        // sent.
        mTvPrice.setText("应付金额：￥" + getIntent().getStringExtra("price"));
        mTvPay.setOnClickListener(v -> requestPay());
        // ACTION is a static field, and the filter on the next line reads it, so it has to be
        // assigned first.
        WXPayEntryActivity.ACTION = "ACTION_ORDER_PAY";
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcast, new IntentFilter(WXPayEntryActivity.ACTION));
    }

    private void requestPay() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_sn", pay_sn);
        showLoadingProgressDialog();
        // Only pay_sn goes into the request; the displayed price is not part of it.
        new GsonRequest(this).function(MarryConstant.PAYORDER, params, AiAiBean.class, new CallBack<AiAiBean>() {
            @Override
            public void onResponse(AiAiBean result) {
                dismissProgressDialog();
                if (result.getCode() == 1) {
                    // Each PayReq field is copied one-to-one from app_result. WeChat checks sign
                    // against the other fields, so none of them may be altered here.
                    AiAiBean.App_result app_result = result.getApp_result();
                    PayReq request = new PayReq();
                    request.appId = app_result.getAppid();
                    request.partnerId = app_result.getPartnerid();
                    request.prepayId = app_result.getPrepay_id();
                    request.packageValue = app_result.getPackagevalue();
                    request.nonceStr = app_result.getNonce_str();
                    request.timeStamp = app_result.getTimestamp();
                    request.sign = app_result.getSign();
                    WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID").sendReq(request);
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

    private final BroadcastReceiver mBroadcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // In the WeChat SDK, errCode 0 is success and -2 is a user cancel. Any other value,
            // including the -1 default for a missing extra, is ignored and the screen stays open.
            switch (intent.getIntExtra("errCode", -1)) {
                case 0:
                    showToast("支付成功");
                    // Sent globally rather than through the local manager, because Ac_OrderDetalis
                    // listens with a global receiver.
                    sendBroadcast(new Intent("updateOrder"));
                    finish();
                    break;
                case -2:
                    showToast("取消支付");
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, the local manager would keep this
        // finished activity as a receiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcast);
    }
}
