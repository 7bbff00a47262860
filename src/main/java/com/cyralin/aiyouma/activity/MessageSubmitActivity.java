/*
 * Lets a user post a text message for an item and a store whose ids come from the launching
 * intent. Tapping the submit layout checks login, builds a parameter map and posts it through
 * GsonRequest, which parses the reply as Entity. On code 1 the screen returns RESULT_OK to its
 * caller and closes. On any other code, or on a network failure, it only shows a toast.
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

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 留言
 */

public class MessageSubmitActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.rl_message)
    RelativeLayout mRlMessage;
    @Bind(R.id.tv_onlinebooking)
    TextView mTvOnlinebooking;
    @Bind(R.id.rl_message_sub)
    RelativeLayout mRlMessageSub;
    @Bind(R.id.et_input)
    EditText mEtInput;

    /**
     * Target id from the "id" extra; it may be null, and then it is left out of the request, as is
     * an empty store_id.
     */
    private String id;


    private GsonRequest gsonRequest;
    private String store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_submit);

        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        store_id = getIntent().getStringExtra("store_id");
        gsonRequest = new GsonRequest(this);
        initToolBar();
        initListener();
    }

    private void initListener() {
        // The request runs only when loginAlert() returns false; a true result stops the submit.
        mRlMessageSub.setOnClickListener(view -> {

            if (!loginAlert()) {
                requestnetwork();
            }

        });
    }


    private void initToolBar() {
        mToolbar.setTitle("留言");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    private void requestnetwork() {

        Map<String, String> parms = new HashMap<>();
        if (!TextUtils.isEmpty(id)) {
            parms.put("id", id);
        }
        if (!TextUtils.isEmpty(store_id)) {
            parms.put("store_id", store_id);
        }
        // The input is checked after the ids are collected, so empty text shows a prompt and sends
        // nothing.
        if (TextUtils.isEmpty(mEtInput.getText().toString())) {
            ToastUtil.showMessage(this, "请输入留言");
        } else {
             // The text is sent under the key "massage", not "message".
             parms.put("massage", mEtInput.getText().toString());

            gsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=massage_post", parms, Entity.class, new CallBack<Entity>() {
                @Override
                public void onResponse(Entity result) {
                    if (result.getCode() == 1) {
                        // RESULT_OK with an empty intent tells the starting activity that the post
                        // succeeded. The toast after finish() still shows, because finish only
                        // schedules the close.
                        setResult(RESULT_OK, new Intent());
                        finish();
                        ToastUtil.showMessage(MessageSubmitActivity.this, result.getMessage());
                    } else {
                        ToastUtil.showMessage(MessageSubmitActivity.this, result.getMessage());
                    }

                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.showMessage(MessageSubmitActivity.this, error);
                }
            });

        }
    }
}
