/*
 * Hosts the login screen, which switches between a phone-plus-verification-code mode and an
 * account-plus-password mode and passes checked input to a LoginPresenter. onCreate binds the
 * views and builds the presenter, which registers itself through setPresenter. It then calls start
 * before wiring the clicks. A 60-second timer, tracked by runningThree, limits how often codes are
 * requested. On success the user data is stored in the application object and preferences, and
 * push is resumed if stopped. The next screen is then chosen from the skip extra, member type,
 * baby id and by_time.
 */
package com.cyralin.aiyouma.mvp.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.cyralin.aiyouma.activity.Ac_Register;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.mvp.contract.LoginContract;
import com.cyralin.aiyouma.mvp.presenter.LoginPresenter;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.user.UserStatusActivity;
import com.cyralin.aiyouma.util.SharedPreferencesUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

public class MvpLoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {


    @Bind(R.id.et_phone_num)
    EditText mEtPhoneNum;
    @Bind(R.id.line_vertical)
    TextView mLineVertical;
    @Bind(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @Bind(R.id.et_input_verification_code)
    EditText mEtInputVerificationCode;
    @Bind(R.id.btn_login)
    Button mBtnLogin;
    @Bind(R.id.tv_bottom_left)
    TextView mTvBottomLeft;
    @Bind(R.id.tv_login_type)
    TextView mTvLoginType;
    @Bind(R.id.activity_login)
    LinearLayout mActivityLogin;

    //标记是否是 手机号登录
    boolean isPhoneLogin = true;
    /**
     * mSkip holds the "skip" intent extra; a value of "1" makes a successful login simply finish.
     * mBabyid is filled from the login response.
     */
    private String mSkip, mBabyid;
    private LoginContract.Presenter mPresenter;

    /**
     * Counts down 60 seconds in 1-second ticks and shows the remaining seconds on the send-code
     * label; for example, 42000 ms left shows 42S. runningThree stays true from the first tick
     * until onFinish, which blocks new requests and timer restarts in between.
     */
    private CountDownTimer downTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            mTvGetVerificationCode.setText("已发送 " + (millisUntilFinished / 1000) + "S");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            mTvGetVerificationCode.setText("重新发送");
        }
    };


    /**
     * Written only by the timer callbacks and read by onClick and countDown; it stays false until
     * the timer first ticks.
     */
    private boolean runningThree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);
        mSkip = getIntent().getStringExtra("skip");
        // Binding must come before initView, which dereferences the bound fields.
        ButterKnife.bind(this);
        // The instance is not kept here; its constructor calls setPresenter, which fills
        // mPresenter before the next line uses it.
        new LoginPresenter(this);
        // start creates the request helper, so it has to run before any click can reach
        // sendVerification or login.
        mPresenter.start();
        initView();
    }

    private void initView() {
        mBtnLogin.setOnClickListener(this);
        mTvBottomLeft.setOnClickListener(this);
        mTvLoginType.setOnClickListener(this);
        mTvGetVerificationCode.setOnClickListener(this);
        showViewSwitch();
    }

    //切换手机号登陆，和 账号密码登陆

    private void showViewSwitch() {
        // Both branches clear the two fields, refocus the first field and reset hints, input types
        // and length limits. Phone mode allows 11 characters and a 4-digit code and shows the
        // send-code control. Account mode allows 15 characters in each field, masks the second
        // field and hides that control.
        if (isPhoneLogin) {
            mEtPhoneNum.setText("");
            mEtInputVerificationCode.setText("");
            mEtPhoneNum.requestFocus();
            mEtPhoneNum.setHint(R.string.input_phone_number);
            mEtInputVerificationCode.setHint(R.string.input_verification_code);
            mLineVertical.setVisibility(View.VISIBLE);
            mTvGetVerificationCode.setVisibility(View.VISIBLE);
            mTvLoginType.setText("账号密码登录");
            mEtPhoneNum.setInputType(InputType.TYPE_CLASS_PHONE);
            mEtPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mEtInputVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
            mEtInputVerificationCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mEtPhoneNum.setText("");
            mEtInputVerificationCode.setText("");
            mEtPhoneNum.requestFocus();
            mEtPhoneNum.setHint(R.string.input_account_number);
            mEtInputVerificationCode.setHint(R.string.input_pass_word_code);
            mLineVertical.setVisibility(View.GONE);
            mTvGetVerificationCode.setVisibility(View.GONE);
            mTvLoginType.setText("手机快捷登录");
            mEtPhoneNum.setInputType(InputType.TYPE_CLASS_TEXT);
            mEtPhoneNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            mEtInputVerificationCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
            mEtInputVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification_code:
                String phone = mEtPhoneNum.getText().toString().trim();
                // An invalid number shows a toast. A valid one sends a request only while the
                // timer is idle, so repeated taps during the countdown do nothing.
                if(!Tools.isMobile(phone)) {
                    ToastUtil.showMessage(R.string.InputPhoneNumber);
                } else {
                    if(!runningThree) {
                        mPresenter.sendVerification(phone);
                    }
                }
                break;
            case R.id.btn_login:
                String phoneNum = mEtPhoneNum.getText().toString().trim();
                String pwd = mEtInputVerificationCode.getText().toString().trim();
                // The keyboard is hidden and login sent only when checkNullData passes. The mode
                // picks PHONELOGIN or VERIFICATIONLOGIN, so the second field goes out as a code or
                // as a password.
                if (checkNullData(phoneNum, pwd)) {
                    hideKeyboard(v);
                    mPresenter.login(phoneNum, pwd,isPhoneLogin? LoginPresenter.PHONELOGIN:LoginPresenter.VERIFICATIONLOGIN);
                }
                break;
            case R.id.tv_bottom_left:
                Intent intent = new Intent(this, Ac_Register.class);
                startActivity(intent);
                break;
            case R.id.tv_login_type:
                // Flipping the mode clears both fields through showViewSwitch; a running countdown
                // keeps going while its label is hidden.
                isPhoneLogin = !isPhoneLogin;
                showViewSwitch();
                break;
        }
    }

    /**
     * Returns false after showing a toast for the first problem found. Phone mode requires a
     * number accepted by Tools.isMobile and a non-empty code; account mode requires both fields to
     * be non-empty. The inputs arrive already trimmed, so whitespace-only text counts as empty.
     */
    private boolean checkNullData(String phoneNum, String pwd) {
        if (isPhoneLogin) {//手机登录
            if (!Tools.isMobile(phoneNum)) {
                ToastUtil.showMessage(R.string.InputPhoneNumber);
                return false;
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(R.string.VerificationCodeNull);
                return false;
            }
        } else {//账号登录
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtil.showMessage(R.string.InputAccount);
                return false;
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(R.string.InputPassWord);
                return false;
            }
        }
        return true;
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog();
    }

    @Override
    public void dismissLoading() {
        dismissProgressDialog();
    }

    @Override
    public void requestVerificationSuccess() {

    }

    @Override
    public void requestVerificationFailure(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void LoginSuccess(UserCommon userCommon) {
        // Builds a User from the typed account text and the response's uid, nickname and order id.
        // It also copies the member type onto the response before storing it.
        UserCommon.User user = new UserCommon.User();
        user.setUser_login(mEtPhoneNum.getText().toString().trim());
        user.setId(userCommon.getUid());
        user.setUser_nicename(userCommon.getMember_info().getMember_nickname());
        user.setCurrent_order_id(userCommon.getOrder_id());
        userCommon.setType(userCommon.getMember_info().getMember_type());
        userCommon.setData(user);

        // The same object goes to the application and to preferences; the typed number, ecshop
        // value, member type and baby id are saved alongside it.
        AppApplication.app.setUserCommon(userCommon);
        SpUtil.putEntityPreferences(mActivity, userCommon);
        SpUtil.setDataSharedPreferences(mActivity, "UserPhoneNum", mEtPhoneNum.getText().toString().trim());
        SharedPreferencesUtil.setEcshop(mActivity, userCommon.getEcshop());
        SpUtil.setStringSharedPerference("type", userCommon.getMember_info().getMember_type());
        mBabyid = userCommon.getBabyid();
        Log.e(TAG, "LoginSuccess: mBabyid" + mBabyid + "---");
        SpUtil.setStringSharedPerference("babyid", mBabyid);
        dismissProgressDialog();

        if (JPushInterface.isPushStopped(AppApplication.app)) {
            JPushInterface.resumePush(AppApplication.app);
        }

        // Routing works as follows. skip "1" just finishes. Member type "0" opens
        // UserStatusActivity. Type "2" opens it when babyid is empty, and type "3" opens it when
        // by_time is "0". Otherwise types 1, 2 and 3 open Ac_MainActivity as a fresh task. Any
        // other type starts nothing, and the screen stays open.
        if (mSkip != null && mSkip.equals("1")) {
            finish();
        } else if ("0".equals(userCommon.getMember_info().getMember_type())) {
            //跳到设置宝宝信息
            Intent i = new Intent();
            i.setClass(this, UserStatusActivity.class);
            startActivity(i);
        } else {
            if ("2".equals(userCommon.getMember_info().getMember_type())) {
                if (TextUtils.isEmpty(mBabyid)) {
                    //跳到设置宝宝信息
                    Intent i = new Intent();
                    i.setClass(this, UserStatusActivity.class);
                    startActivity(i);
                } else {
                    //跳主页
                    Intent i = new Intent();
                    // NEW_TASK with CLEAR_TASK drops the existing task, including this login
                    // screen, so Back does not return to it.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.setClass(this, Ac_MainActivity.class);
                    startActivity(i);
                }
            }
            if ("3".equals(userCommon.getMember_info().getMember_type())) {

                if ("0".equals(userCommon.getMember_info().getBy_time())) {
                    //跳到设置宝宝信息
                    Intent i = new Intent();
                    i.setClass(this, UserStatusActivity.class);
                    startActivity(i);
                } else {
                    //跳主页
                    Intent i = new Intent();
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.setClass(this, Ac_MainActivity.class);
                    startActivity(i);
                }
            }

            if ("1".equals(userCommon.getMember_info().getMember_type())) {
                //跳主页
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.setClass(this, Ac_MainActivity.class);
                startActivity(i);
            }
        }
    }

    @Override
    public void LoginFailure(String error) {
        ToastUtil.showMessage(error);
    }

    @Override
    public void countDown() {
        // Starting only when idle keeps a running countdown from being restarted.
        if(!runningThree)
            downTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the label after the activity is destroyed.
        downTimer.cancel();
        super.onDestroy();
    }
}
