/*
 * Screen where the logged-in user sets a new password by confirming with an SMS code sent to their
 * login name. onCreate loads the layout, binds the views and caches the current user; the code
 * button calls sendVerification, which starts a two-minute countdown on success. The submit button
 * checks the inputs and calls changePassword, which on success clears the stored session and opens
 * the login screen. The runningThree flag is shared by the click handler, the request callbacks
 * and the timer to block repeated code requests.
 */
package com.cyralin.aiyouma.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.newui.newActivity.NewLoginActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Ac_UpdatePaswoed extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.old_passwd)
    EditText old_passwd;
    @Bind(R.id.new_passwd)
    EditText new_passwd;
    @Bind(R.id.repeat_passwd)
    EditText repeat_passwd;
    @Bind(R.id.tv_success)
    TextView tv_success;
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;

    /**
     * Performs both network calls of this screen; created in onCreate with this activity.
     */
    private GsonRequest mGsonRequest;
    /**
     * User read once in onCreate; its login name is used both as the phone number for the code and
     * as the username for the change.
     */
    private UserCommon.User mUser;
    /**
     * True from the moment a code is requested until the request fails or the countdown ends.
     */
    private boolean runningThree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_updatepassword);
        initActionBar();
        ButterKnife.bind(this);
        actionBarView.setTitle(getString(R.string.update_password));
        // Must run before any click, since both click paths read mUser.
        mUser = AppApplication.app.getUserCommon().getData();
        mGsonRequest = new GsonRequest(this);
        tv_success.setOnClickListener(this);
        mTvGetVerificationCode.setOnClickListener(this);
    }

    /**
     * 修改密码
     *
     * @param newPassword
     */
    private void changePassword(String newPassword, String verificationcode) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", mUser.getUser_login());
        params.put("newpassword", newPassword);
        params.put("verificationcode", verificationcode);
        showLoadingProgressDialog();
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=register&a=changepassword&", params,
                new CallBack<Entity>() {
            @Override
            public void onResponse(Entity entity) {
                dismissProgressDialog();
                // A code of 1 means the password changed: the cached user and stored preferences
                // are cleared so the user has to log in again with the new password.
                if (entity.getCode() == 1) {
                    AppApplication.app.setUserCommon(null);
                    SpUtil.cleanData(mActivity);
                    Intent intent = new Intent(mActivity, NewLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                // The server message is toasted on success and on rejection alike.
                showToast(entity.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    public void sendVerification(String phoneNumber) {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("phone", phoneNumber);
        mGsonRequest.function("https://api.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_TOKEN&",
                parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                // Only an accepted request starts the countdown; otherwise the flag is reset so
                // the user can tap again at once.
                if (result.getCode() == 1) {
                    downTimer.start();
                } else {
                    runningThree = false;
                }
                showToast(result.getMessage());
            }

            @Override
            public void onFailure(String error) {
                runningThree = false;
                showToast(error);
            }
        });
    }

    /**
     * Runs 120 seconds with one tick per second; integer division shows the remaining whole
     * seconds, for example 45300 ms left shows 45S.
     */
    private CountDownTimer downTimer = new CountDownTimer(120000, 1000) {
        @Override
        public void onTick(long l) {
            runningThree = true;
            mTvGetVerificationCode.setText("已发送 " + l / 1000 + "S");
        }

        @Override
        public void onFinish() {
            // Ends the lock and relabels the button so a new code can be requested.
            runningThree = false;
            mTvGetVerificationCode.setText("重新发送");
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_success:
                // Checks run in order and stop at the first failure; the text of old_passwd is
                // treated as the verification code, and a new password of 5 characters is rejected
                // while 6 passes.
                if (old_passwd.getText().toString().isEmpty()) {
                    CustomToast.makeText(this, "验证码不能为空").show();
                } else if (new_passwd.getText().toString().isEmpty()) {
                    CustomToast.makeText(this, "新密码不能为空").show();
                } else if (new_passwd.getText().toString().length() < 6) {
                    CustomToast.makeText(this, "密码最少6位字符").show();
                } else if (!new_passwd.getText().toString().equals(repeat_passwd.getText().toString())) {
                    CustomToast.makeText(this, "两次密码输入不一致").show();
                } else {
                    // repeat_passwd is passed as the new password, which is equal to new_passwd at
                    // this point.
                    changePassword(repeat_passwd.getText().toString(), old_passwd.getText().toString());
                }
                break;
            case R.id.tv_get_verification_code:
                String phone = mUser.getUser_login();
                // Taps while a request is pending or the countdown runs are ignored, so no second
                // code is requested.
                if (!runningThree) {
                    // Set before the request goes out, so a second tap before the reply does
                    // nothing.
                    runningThree = true;
                    sendVerification(phone);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer update the button after the activity is gone.
        downTimer.cancel();
        super.onDestroy();
    }
}
