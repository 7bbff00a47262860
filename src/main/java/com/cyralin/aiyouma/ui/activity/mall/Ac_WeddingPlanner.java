/*
 * Collects a wedding-planning request from the member. On create, the wedding service list is
 * fetched and shown as a multiple-choice list. The submit button then reads the checked rows back
 * by position, maps them to shop-class ids through mServices, and checks that at least one
 * service, a name and a phone are given. It then posts the request and closes the screen when the
 * server answers with code 1. The list rows and mServices are filled in the same order, so a row's
 * position is also its index into mServices.
 */
package com.cyralin.aiyouma.ui.activity.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.WeddingServiceBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 婚礼策划: the member picks the wedding services wanted and leaves a name and phone; a planner
 * calls back. The request goes with the picked shop-class ids, comma-separated.
 */
public class Ac_WeddingPlanner extends BaseActivity {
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
    private GsonRequest mRequest;
    /**
     * Starts empty so that submit finds no services, and stops at the "pick a service" toast, if
     * it runs before the service list has loaded.
     */
    private List<WeddingServiceBean.EcshopBean> mServices = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_form);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("婚礼策划");
        mRequest = new GsonRequest(this);
        // Set to multiple choice so that isItemChecked can report more than one checked row when
        // submit reads the list.
        mLvService.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        mRequest.function(MarryConstant.WeddingService, null, WeddingServiceBean.class, new CallBack<WeddingServiceBean>() {
            @Override
            public void onResponse(WeddingServiceBean result) {
                // A response with no ecshop list is turned into an empty list, so that the loop
                // below and submit never meet null.
                mServices = result.getEcshop();
                if (mServices == null) {
                    mServices = new ArrayList<>();
                }
                List<String> names = new ArrayList<>();
                for (WeddingServiceBean.EcshopBean service : mServices) {
                    names.add(service.getSc_name());
                }
                // The names list is built in the same order as mServices, which keeps row i of the
                // list tied to mServices.get(i).
                mLvService.setAdapter(new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_multiple_choice, names));
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }

    private void submit() {
        // Joins the sc_id of each checked row with commas, adding a comma only once something is
        // already written. For example, if rows 0 and 2 are checked and their ids are 5 and 9, the
        // result is "5,9".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < mServices.size(); i++) {
            if (mLvService.isItemChecked(i)) {
                ids.append(ids.length() == 0 ? "" : ",").append(mServices.get(i).getSc_id());
            }
        }
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        // The checks run in a fixed order: services first, then name and phone. So an empty form
        // shows only the service toast, and whitespace-only names count as empty because of the
        // trim above.
        if (ids.length() == 0) {
            showToast("请选择需要的服务");
            return;
        }
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
            showToast("请填写称呼和手机号码");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("sc_ids", ids.toString());
        params.put("name", name);
        params.put("phone", phone);
        params.put("remark", mEtRemark.getText().toString().trim());
        // The dialog is dismissed in both callbacks, so it never stays up after the request ends.
        showLoadingProgressDialog();
        mRequest.function(MarryConstant.PostWeddingService, params, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                showToast(result.getMessage());
                // The server message is always shown, but only code 1 closes the screen; on any
                // other code the form stays filled in so it can be resent.
                if (result.getCode() == 1) {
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
