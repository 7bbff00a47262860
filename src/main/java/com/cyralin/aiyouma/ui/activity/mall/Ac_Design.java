/*
 * Free-design request form. submit() checks that name and phone are filled in, then sends name,
 * phone and remark to the server. It toasts the server's message and closes with RESULT_OK only
 * when the server answers code 1.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 免费设计: asks the planners for a free wedding design (name, phone, wishes). A request the server
 * accepts answers RESULT_OK, and the wedding-services page then opens the first service class.
 */
public class Ac_Design extends BaseActivity {
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.et_remark)
    EditText mEtRemark;
    @Bind(R.id.lv_service)
    ListView mLvService;
    @Bind(R.id.btn_submit)
    Button mBtnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_form);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("免费设计");
        // INVISIBLE hides the service list while keeping its space in the layout, unlike GONE.
        mLvService.setVisibility(View.INVISIBLE);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // Both values are trimmed first, so input of only spaces counts as empty; the remark may
        // stay empty.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请填写称呼和手机号码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("remark", mEtRemark.getText().toString().trim());
        showLoadingProgressDialog();
        // A new GsonRequest is made for each submit, since none is kept in a field.
        new GsonRequest(this).function(MarryConstant.UPDATEFREEDESIGN, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // The message is shown whatever the code; only code 1 ends the screen, so a
                // rejected request leaves the form filled in for another try.
                showToast(result.getMessage());
                if (result.getCode() == 1) {
                    setResult(RESULT_OK);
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
