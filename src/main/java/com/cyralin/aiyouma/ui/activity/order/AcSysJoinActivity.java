/*
 * Sends a booking with a name and a WeChat contact to a registration endpoint on behalf of the
 * current user. onCreate binds the views and creates the GsonRequest before init runs. That order
 * matters because init wires the commit button to requestnetwork, which uses that request. The
 * phone number shown comes from the user data held by AppApplication. A network failure only shows
 * the error text.
 */
package com.cyralin.aiyouma.ui.activity.order;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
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

public class AcSysJoinActivity extends BaseActivity {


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

    private String id;
    private String store_id;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ac_sys_join);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        init();
    }

    private void init() {
        mToolbar.setTitle("预约商家");
        System.out.println("id==" + id + "---------store_id===" + store_id);
        // getUserCommon() and getData() must already hold the user here, or onCreate fails; the
        // login value fills the number field.
        mTvNumber.setText(AppApplication.app.getUserCommon().getData().getUser_login());
        // The toolbar's navigation icon behaves like the system back key.
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        mTvCommit.setOnClickListener((View view) -> requestnetwork());
    }

    //联网请求
    private void requestnetwork() {
        HashMap<String, String> parms = new HashMap<>();
        // Each empty field stops the request and shows that field's hint as the prompt, so the
        // hint text doubles as the validation message. The name is checked before the WeChat
        // field, and only the first empty one is reported.
        if (TextUtils.isEmpty(mTvName.getText().toString())) {
            ToastUtil.showMessage(AcSysJoinActivity.this, mTvName.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mTvWechat.getText().toString())) {
            ToastUtil.showMessage(AcSysJoinActivity.this, mTvWechat.getHint().toString());
            return;
        }
        parms.put("member_truename", mTvName.getText().toString());
        parms.put("wx", mTvWechat.getText().toString());
        // Both callbacks dismiss this progress dialog before doing anything else.
        showLoadingProgressDialog();
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Activity&a=registration", parms, Entity.class, new CallBack<Entity>() {
            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // Only code 1 counts as success: the confirmation dialog opens, the caller
                // receives RESULT_OK and the screen closes. The server message is shown in either
                // case, and a rejected booking keeps the form as it was.
                if (result.getCode() == 1) {
                    showPopupWindow();
                    setResult(RESULT_OK, new Intent());
                    finish();
                }
                ToastUtil.showMessage(AcSysJoinActivity.this, result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(AcSysJoinActivity.this, error);
            }
        });

    }

    /**
     * Shows a confirmation dialog that the back key cannot dismiss and dims the activity window to
     * half opacity. Only the confirm image closes it, which restores full opacity and finishes the
     * activity.
     */
    private void showPopupWindow() {
        Dialog dialog = new Dialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.commit_success, null);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        ImageView iv_confirm = (ImageView) view.findViewById(R.id.iv_confirm);
        iv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                setBackgroundAlpha(1f);
                finish();
            }
        });
        dialog.show();
        setBackgroundAlpha(0.5f);
    }

    /**
     * The alpha applies to the whole activity window: 0.5f dims it to half and 1f restores it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * 回收UI内存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy nulls the view fields, so the destroyed activity no
        // longer refers to its views.
        ButterKnife.unbind(this);
    }
}
