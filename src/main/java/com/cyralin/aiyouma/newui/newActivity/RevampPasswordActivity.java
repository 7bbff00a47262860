/*
 * Lets a user reset an account password by phone: first request an SMS code, then submit the code
 * with the new password typed twice. Clicks do not act directly; onClick posts a message to the
 * handler, which either sends the code request or runs changePassword. A successful code request
 * starts a chain of clock messages one second apart. These keep the code link disabled and showing
 * the seconds left, then re-enable it. waitingTime is the countdown state the ticks share, and
 * onDestroy drops pending messages so the countdown ends with the screen.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class RevampPasswordActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @Bind(R.id.tv_obtin_number)
    TextView mTvObtinNumber;
    @Bind(R.id.et_one)
    EditText mEtOne;
    @Bind(R.id.et_two)
    EditText mEtTwo;
    @Bind(R.id.et_three)
    EditText mEtThree;
    @Bind(R.id.btn_ok)
    Button mBtnOk;
    @Bind(R.id.activity_revamp_password)
    LinearLayout mActivityRevampPassword;
    /**
     * Created in onCreate and used by both requests, so neither request can run before onCreate.
     */
    private GsonRequest mGsonRequest;
    //内部相关
    private int waitingTime = 120;
    /**
     * Delay in milliseconds before each clock tick.
     */
    private int delayTime = 1000;
    /**
     * The three what codes handleMessage dispatches on; they must stay distinct from each other.
     */
    private final int clock = 0x29a;
    private final int GetVerificationCode = 0x22b;
    private final int complete = 0x1bc;

    /*  点击事件 * */
    @Override
    public void onClick(View v) {
        final Message message = new Message();
        switch (v.getId()) {
            case R.id.tv_obtin_number:
                // 判断输入的手机号是否正确
                if (!Tools.isMobile(mEtPhoneNumber.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.InputPhoneNumber);
                    return;
                } else {
                    //发送验证码
                    message.what = GetVerificationCode;
                    handler.sendMessage(message);
                    //数字定位
                    mEtOne.requestFocus();
                    mEtOne.setFocusable(true);
                }
                break;
            case R.id.btn_ok:
                // No checks happen here; changePassword validates every field when the handler
                // runs it.
                message.what = complete;
                handler.sendMessage(message);
                break;
        }
    }

    /**
     * Checks the phone, the code and the new password entered twice, in that order, then sets the
     * new password of the phone's account. Code 1 closes the screen; the server message is shown.
     */
    private void changePassword() {
        // Every field is trimmed before it is checked and sent. For example, " abcdef " becomes
        // "abcdef", which passes the six-character minimum.
        String phone = mEtPhoneNumber.getText().toString().trim();
        String code = mEtOne.getText().toString().trim();
        String password = mEtTwo.getText().toString().trim();
        if (!Tools.isMobile(phone)) {
            ToastUtil.showMessage(R.string.InputPhoneNumber);
        } else if (code.isEmpty()) {
            ToastUtil.showMessage(R.string.VerificationCodeNull);
        } else if (password.length() < 6) {
            ToastUtil.showMessage("密码最少6位字符");
        } else if (!password.equals(mEtThree.getText().toString().trim())) {
            ToastUtil.showMessage("两次密码输入不一致");
        } else {
            // The phone is sent as the username, together with the new password and the code.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("username", phone);
            params.put("newpassword", password);
            params.put("verificationcode", code);
            mGsonRequest.function("https://app.example/index.php?g=cgapij&m=register&a=changepassword&", params, Common.class, new CallBack<Common>() {
                @Override
                public void onResponse(Common result) {
                    ToastUtil.showMessage(result.getMessage());
                    // With any other code the screen stays open, so the user can correct the input
                    // and retry.
                    if (result.getCode() == 1) {
                        finish();
                    }
                }

                @Override
                public void onFailure(String error) {
                    ToastUtil.showMessage(error);
                }
            });
        }
    }

    /**
     * @description 说明 :获取验证码
     */
    public void sendVerification() {
        HashMap<String, String> parmars = new HashMap<String, String>();
        // The phone is read again at send time; only onClick checked it beforehand.
        parmars.put("phone", mEtPhoneNumber.getText().toString().trim());
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_TOKEN&", parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                // A null result or a code other than 1 restores the link to its resend state. The
                // server message is shown only when a result exists.
                if (result == null || result.getCode() != 1) {
                    if (result != null) {
                        ToastUtil.showMessage(result.getMessage());
                    }
                    mTvObtinNumber.setClickable(true);
                    mTvObtinNumber.setText(R.string.resend);
                } else {
                    // The first tick comes one second after the server accepts the request, which
                    // is when the countdown begins.
                    Message message = new Message();
                    message.what = clock;
                    handler.sendMessageDelayed(message, delayTime);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(error);
                mTvObtinNumber.setClickable(true);
                mTvObtinNumber.setText(R.string.resend);
            }
        });
    }

    // 倒计时
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //发送短信
                case GetVerificationCode:
                    // The link is disabled while the request is in flight, so repeated taps cannot
                    // queue a second send.
                    mTvObtinNumber.setText(R.string.obtaing);
                    mTvObtinNumber.setClickable(false);
                    sendVerification();
                    break;
                case complete:
                    changePassword();
                    break;
                case clock:
                    // Starting from 120, the first tick shows "已发送 119S". The 120th tick, about
                    // 120 s after success, brings the value to 0 and takes the else branch.
                    waitingTime = waitingTime - 1;
                    if (waitingTime > 0) {
                        mTvObtinNumber.setClickable(false);
                        mTvObtinNumber.setText("已发送 " + waitingTime + "S");
                        Message message = new Message();
                        message.what = clock;
                        sendMessageDelayed(message, delayTime);
                    } else {
                        // Resetting to 120 makes the next successful request count down from the
                        // start again.
                        waitingTime = 120;
                        mTvObtinNumber.setClickable(true);
                        mTvObtinNumber.setText(R.string.resend);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_revamp_password);
        ButterKnife.bind(this);
        initActionBar();
        // Both request paths use mGsonRequest, so it is created before initView makes the views
        // clickable.
        mGsonRequest = new GsonRequest(this);
        // The title comes from the caller's intent extra "title" and is applied after
        // initActionBar has run.
        String title = getIntent().getStringExtra("title");
        actionBarView.setTitle(title);
        initView();
    }

    //初始化View
    private void initView() {
        // Both clickable views share onClick, which tells them apart by view id.
        mTvObtinNumber.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Removing all messages also cancels the delayed clock tick, so no tick touches the views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
