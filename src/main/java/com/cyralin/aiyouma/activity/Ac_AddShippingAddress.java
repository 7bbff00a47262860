/*
 * Collects a recipient's name, phone, area and street address, refuses to send while any of them
 * is blank, and posts all four in one request. The fields are bound in onCreate before the save
 * listener is set, so save only ever runs with bound views. The screen stays open on a failed or
 * rejected request, so the entries can be corrected and sent again.
 */
package com.cyralin.aiyouma.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.MessageEvent;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Adds a shipping address (OrderGoods/add_address). On success it posts the EventBus message
 * "updateInfo", so the order confirmation reloads its address, and closes.
 */
public class Ac_AddShippingAddress extends BaseActivity {

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_area)
    EditText mEtArea;
    @Bind(R.id.et_address)
    EditText mEtAddress;
    @Bind(R.id.tv_save)
    TextView mTvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_add_shipping_address);
        // Has to follow setContentView, since binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("新增收货地址");
        actionBarView.setBackListener(v -> finish());
        mTvSave.setOnClickListener(v -> save());
    }

    private void save() {
        // Fields are checked in this order and only the first blank one is reported. Trimming
        // makes spaces count as blank: with a name filled and the phone holding only spaces, the
        // toast reads 请填写 followed by the phone field's hint.
        EditText[] fields = {mEtName, mEtPhone, mEtArea, mEtAddress};
        for (EditText field : fields) {
            if (TextUtils.isEmpty(field.getText().toString().trim())) {
                showToast("请填写" + field.getHint());
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("true_name", mEtName.getText().toString().trim());
        params.put("mob_phone", mEtPhone.getText().toString().trim());
        params.put("area_info", mEtArea.getText().toString().trim());
        params.put("address", mEtAddress.getText().toString().trim());
        showLoadingProgressDialog();
        new GsonRequest(this).function(MarryConstant.ADDRESSPOST, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // The server message is shown whatever the code. Only code 1 posts the update and
                // closes; any other code leaves the form as typed.
                showToast(result.getMessage());
                if (result.getCode() == 1) {
                    EventBus.getDefault().post(new MessageEvent("updateInfo"));
                    finish();
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }
}
