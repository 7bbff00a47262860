/*
 * Signs a user in either with a phone number plus SMS verification code or with an account plus
 * password, and the login-type text switches between the two modes. Asking for a code posts a
 * message to the handler, which disables the code button and calls sendVerification. A successful
 * reply starts a one-second countdown chain of handler messages that re-enables the button when it
 * runs out. The login button runs checkNullData and then login, which posts to the endpoint for
 * the current mode. On success login stores the returned user in the application and preferences,
 * then either finishes or opens the main screen in a new task.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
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
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SharedPreferencesUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * 登录界面,包含手机验证码登录和账号密码登录
 */
public class NewLoginActivity extends BaseActivity implements View.OnClickListener {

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
    /**
     * Mode flag read by initView, checkNullData and login. After flipping it, initView must run so
     * the inputs match the mode that login will use.
     */
    boolean isPhoneLogin = true;
    private GsonRequest mGsonRequest;
    /**
     * Copied from the intent extra "skip". The value "1" makes a successful login finish this
     * screen instead of launching the main screen.
     */
    private String mSkip;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);

        // Views must be bound before initView, because initView uses every bound field.
        ButterKnife.bind(this);

        // initView clears both inputs, so the stored user name is filled in only after it runs.
        initView();


        mSkip = getIntent().getStringExtra("skip");

        mGsonRequest = new GsonRequest(this);

        mBtnLogin.setOnClickListener(this);
        mTvBottomLeft.setOnClickListener(this);
        mTvLoginType.setOnClickListener(this);
        mTvGetVerificationCode.setOnClickListener(this);
        // Prefills the first input with whatever is stored under the "UserName" key.
        String user_login = SpUtil.getStringSharedPreferences(mActivity, "UserName");
        mEtPhoneNum.setText(user_login);
    }

    /**
     * Resets both inputs and sets hints, code-button visibility, input types and length limits for
     * the current mode. Phone mode allows 11 phone digits and a 4-digit numeric code. Account mode
     * allows 15 characters in each field, with the second one masked.
     */
    private void initView() {
        //初始化界面数据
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
            // setFilters replaces the previous filter array, so switching modes swaps the length
            // limit rather than adding another one.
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
            // The two constants occupy separate bits, so adding them gives the same result as
            // OR-ing them: masked text input.
            mEtInputVerificationCode.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }


    }


    /**
     * Message "what" codes shared by onClick, the handler and sendVerification. They only need to
     * be distinct from each other.
     */
    private final int clock = 666; //验证码已发送倒计时
    private final int GetVerificationCode = 555; //获取验证码
    private final int complete = 444;

    @Override
    public void onClick(View view) {
        Message message = new Message();
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // The number is checked locally first, so an invalid number never causes a request
                // or disables the button.
                if (!Tools.isMobile(mEtPhoneNum.getText().toString().trim())) {
                    ToastUtil.showMessage(R.string.InputPhoneNumber);
                    return;
                }
                // The request is started through the handler, so the button state change and
                // sendVerification run from the main message queue.
                message.what = GetVerificationCode;
                handler.sendMessage(message);
                mEtInputVerificationCode.requestFocus();
                mEtInputVerificationCode.setFocusable(true);
                break;

            case R.id.btn_login:
                mBtnLogin.setFocusable(false);
                String phoneNum = mEtPhoneNum.getText().toString().trim();
                String pwd = mEtInputVerificationCode.getText().toString().trim();
                // checkNullData shows its own toast when it fails, so login is called only when
                // both fields pass.
                if (checkNullData(phoneNum, pwd)) {
                    login(phoneNum, pwd);
                }
                hideKeyboard(view);
                // The typed number is set as the push alias on every press, whether or not login
                // was called.
                JPushInterface.setAlias(AppApplication.app, phoneNum, null);
                break;

            case R.id.tv_bottom_left:
                //立即注册
                Intent intent = new Intent(this, Ac_Register.class);
                startActivity(intent);
                break;

            case R.id.tv_login_type:
                // Each toggle flips the mode and clears both inputs through initView.
                isPhoneLogin = !isPhoneLogin;
                initView();
                break;

            default:
                break;
        }
    }

    /**
     * Seconds left in the resend countdown. It goes back to 120 when the countdown ends.
     */
    private int waitingTime = 120;

    /**
     * Delay in milliseconds between countdown messages, and also before the first one.
     */
    private int delayTime = 1000;

    /**
     * 处理获取验证码和验证码倒计时
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GetVerificationCode:
                    mTvGetVerificationCode.setText(R.string.obtaing);
                    mTvGetVerificationCode.setClickable(false);
                    sendVerification();
                    break;
                case clock:
                    //验证码时间倒计时
                    waitingTime--;
                    // Example: the first tick lowers 120 to 119 and shows "已发送 119S". Ticks
                    // continue down to 1. On the 120th tick the value reaches 0, so the button is
                    // re-enabled, the counter resets to 120 and the text changes to resend.
                    if (waitingTime > 0) {
                        mTvGetVerificationCode.setClickable(false);
                        mTvGetVerificationCode.setText("已发送 " + waitingTime + "S");

                        Message message = new Message();
                        message.what = clock;
                        // Each tick schedules the next one, so the chain runs until the counter
                        // reaches zero.
                        handler.sendMessageDelayed(message, delayTime);
                    } else {
                        //倒计时完成以后,重置状态
                        mTvGetVerificationCode.setClickable(true);
                        waitingTime = 120;
                        mTvGetVerificationCode.setText(R.string.resend);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the countdown chain, so no tick touches the views
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Posts the trimmed phone number to the code endpoint. A reply with code 1 starts the
     * countdown. Any other reply or a failure shows a message and makes the button clickable again
     * with the resend text.
     */
    public void sendVerification() {
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("phone", mEtPhoneNum.getText().toString().trim());
        String url = "https://api.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_API_TOKEN&";
        mGsonRequest.function(url, parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common common) {
                if (common != null && common.getCode() == 1) {
                    Message message = new Message();
                    message.what = clock;
                    // The first tick fires one delayTime after the reply, so the display starts at
                    // 119.
                    handler.sendMessageDelayed(message, delayTime);
                } else {
                    ToastUtil.showMessage(common.getMessage());
                    mTvGetVerificationCode.setClickable(true);
                    mTvGetVerificationCode.setText(R.string.resend);
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showMessage(error);
                mTvGetVerificationCode.setClickable(true);
                mTvGetVerificationCode.setText(R.string.resend);
            }


        });
    }


    /**
     * The username goes under the same key in both modes. The second value is sent as "code" in
     * phone mode and as "password" in account mode, each to its own endpoint.
     */
    public void login(final String username, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        String URL;
        if (isPhoneLogin) {
            params.put("code", code);
            URL = "https://api.example/index.php?g=cgapij&m=login&a=loginusercode&token=YOUR_API_TOKEN&";
        } else {
            params.put("password", code);
            URL = "https://api.example/index.php?g=cgapij&m=login&a=do_login&";
        }
        // The progress dialog stays up until onResponse or onFailure dismisses it.
        showLoadingProgressDialog();
        mGsonRequest.function(URL, params, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(final UserCommon userCommon) {
                dismissProgressDialog();
                // Only code 1 is a successful login; any other code shows the server's message.
                if (userCommon.getCode() == 1) {
                    // Builds the stored user from the typed username and the uid from the reply,
                    // not from any user object the server sent.
                    UserCommon.User user = new UserCommon.User();
                    user.setUser_login(username);
                    user.setId(userCommon.getUid());
                    // An empty order id is replaced by a fixed default before it is copied to the
                    // user.
                    if (TextUtils.isEmpty(userCommon.getOrder_id())){
                        userCommon.setOrder_id("218");
                    }
                    user.setCurrent_order_id(userCommon.getOrder_id());
                    // The member type is read from the nested member info and copied to the
                    // top-level type.
                    userCommon.setType(userCommon.getMember_info().getMember_type());
                    userCommon.setData(user);

                    System.out.println("phonelogin=" + userCommon.getData().toString());

                    // The user is saved in the application object and in preferences, so later
                    // screens can read the logged-in user. The typed name is also saved under
                    // "UserPhoneNum".
                    AppApplication.app.setUserCommon(userCommon);
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    SpUtil.setDataSharedPreferences(mActivity, "UserPhoneNum", username);
                    SharedPreferencesUtil.setEcshop(mActivity, userCommon.getEcshop());

                    dismissProgressDialog();

                    //极光推送
                    if (JPushInterface.isPushStopped(AppApplication.app)) {
                        JPushInterface.resumePush(AppApplication.app);
                    }

                    // With skip "1" the screen just closes and returns to whatever opened it.
                    // Otherwise NEW_TASK together with CLEAR_TASK starts the main screen with the
                    // old back stack, including this screen, removed.
                    if (null != mSkip && mSkip.equals("1")) {
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(NewLoginActivity.this, Ac_MainActivity.class);
                        startActivity(intent);
                    }

                } else {
                    ToastUtil.showMessage(userCommon.getMessage());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(error);
            }
        });
    }


    /**
     * Returns true only when both checks for the current mode pass, and the first failing check
     * shows its own toast. Phone mode needs a number that Tools.isMobile accepts plus a non-empty
     * code. Account mode only needs both fields to be non-empty.
     */
    private boolean checkNullData(String phoneNum, String pwd) {
        if (isPhoneLogin) {
            if (!Tools.isMobile(phoneNum)) {
                ToastUtil.showMessage(R.string.InputPhoneNumber);
                return false;
            } else if (TextUtils.isEmpty(pwd)) {
                ToastUtil.showMessage(R.string.VerificationCodeNull);
                return false;
            }
        } else {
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

}
