/*
 * Lets a signed-in user register for a shop activity. onCreate binds the views, creates the
 * request helper and reads the activity and store ids from the launching intent. init then fills
 * in the user's login and wires the back and commit actions. Tapping the commit view runs
 * requestnetwork, which checks the name and WeChat fields and posts them with both ids. On a
 * success code it returns RESULT_OK to the caller and closes.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Ac_ActJoinActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_name)
    EditText mTvName;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_wechat)
    EditText mTvWechat;
    @Bind(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @Bind(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * These hold the intent extras "id" and "store_id". Either is null when the caller did not
     * supply it.
     */
    private String id;
    private String store_id;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac__act_join);
        // Binding has to come before init, because init dereferences the bound views.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        id = getIntent().getStringExtra("id");
        store_id = getIntent().getStringExtra("store_id");
        init();
    }

    private void init() {
        mToolbar.setTitle("提交活动信息");
        System.out.println("id==" + id + "---------store_id===" + store_id);
        // The number field is filled from the stored login of the current user, not from anything
        // the user types.
        mTvNumber.setText(AppApplication.app.getUserCommon().getData().getUser_login());
        mToolbar.setNavigationOnClickListener((view) -> Ac_ActJoinActivity.this.onBackPressed());
        mTvCommit.setOnClickListener((view) -> requestnetwork());
    }

    private void requestnetwork() {
        HashMap<String, String> parms = new HashMap<>();
        // The fields are checked in order, name first and then WeChat. The first empty one has its
        // hint shown as the message, and nothing is sent.
        if (TextUtils.isEmpty(mTvName.getText().toString())) {
            ToastUtil.showMessage(Ac_ActJoinActivity.this, mTvName.getHint().toString());
        } else if (TextUtils.isEmpty(mTvWechat.getText().toString())) {
            ToastUtil.showMessage(Ac_ActJoinActivity.this, mTvWechat.getHint().toString());
        } else {
            parms.put("member_truename", mTvName.getText().toString());
            parms.put("wx", mTvWechat.getText().toString());
            // The request is only sent when both ids are non-empty. If either is empty, the tap
            // ends with no message and no request.
            if (!TextUtils.isEmpty(id)) {
                parms.put("shop_activity_id", id);
                if (!TextUtils.isEmpty(store_id)) {
                    parms.put("store_id", store_id);
                    // The progress dialog shown here is dismissed in both callbacks.
                    showLoadingProgressDialog();
                    gsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=registration", parms, Entity.class,
                            new CallBack<Entity>() {
                                @Override
                                public void onResponse(Entity result) {
                                    dismissProgressDialog();
                                    // Only code 1 counts as success. The server's message is
                                    // toasted for every code, including right after finish on
                                    // success.
                                    if (result.getCode() == 1) {
                                        Ac_ActJoinActivity.this.setResult(RESULT_OK, new Intent());
                                        Ac_ActJoinActivity.this.finish();
                                    }
                                    ToastUtil.showMessage(Ac_ActJoinActivity.this, result.getMessage());
                                }

                                @Override
                                public void onFailure(String error) {
                                    dismissProgressDialog();
                                    ToastUtil.showMessage(Ac_ActJoinActivity.this, error);
                                }
                            });
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound view fields through the generated unbind.
        ButterKnife.unbind(this);
    }
}
