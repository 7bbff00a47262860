/*
 * Shows a screen whose only text view starts a WeChat payment when tapped, using order data passed
 * in the launching intent. The payment fields come from a serialized AiAiBean.App_result under the
 * "info" extra. They are copied one by one into a PayReq, which the WeChat API object created in
 * onCreate then sends.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.model.AiAiBean;
import com.cyralin.youga.aiyouma.R;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class Main3Activity extends AppCompatActivity {
    @Bind(R.id.tv)
    TextView tv;
    private IWXAPI mWxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        ButterKnife.bind(this);
        mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");

        Intent intent = getIntent();
        // Read once here and captured by the click listener, so each tap resends the same order
        // data.
        final AiAiBean.App_result app_result= (AiAiBean.App_result) intent.getSerializableExtra("info");
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PayReq req = new PayReq();
                req.appId = app_result.getAppid();
                req.partnerId = app_result.getPartnerid();
                req.prepayId = app_result.getPrepay_id();
                req.packageValue =app_result.getPackagevalue();
                req.nonceStr = app_result.getNonce_str();
                req.timeStamp = app_result.getTimestamp();
                req.sign = app_result.getSign();
                // sendReq hands the request to the WeChat client; nothing in this activity
                // receives the payment result.
                mWxApi.sendReq(req);
            }
        });
    }
}
