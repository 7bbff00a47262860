/*
 * Login screen with two modes picked by tab: phone number plus SMS verification code, or account
 * plus password. The tab listener toggles which input row is visible and sets isYZLogin, which
 * onClick, checkNullData and login all read to choose fields, validation toasts, request
 * parameters and endpoint. Requesting a code goes through the handler: a GetVerificationCode
 * message disables the label and calls sendVerification, whose success starts a once-per-second
 * clock loop that counts waitingTime down on the label. A successful login stores the user in the
 * application and in preferences, resumes push if it was stopped, and opens one of two screens
 * based on the launching intent's "login" extra.
 */
package com.cyralin.aiyouma.newui.newActivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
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
import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.circle.HomeCircleActivity;
import com.cyralin.aiyouma.ui.activity.circle.TopicActivity;
import com.cyralin.aiyouma.util.SharedPreferencesUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.aiyouma.util.ToastUtil;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class FristLoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.tv_obtin_number)
    TextView mTvObtinNumber;
    @Bind(R.id.edYanZheng)
    EditText mEdYanZheng;
    @Bind(R.id.ll_one)
    LinearLayout mLlOne;
    @Bind(R.id.et_phoneTwo)
    EditText mEtPhoneTwo;
    @Bind(R.id.et_password)
    EditText mEtPassword;
    @Bind(R.id.ll_two)
    LinearLayout mLlTwo;
    @Bind(R.id.btn_ok)
    Button mBtnOk;

    private GsonRequest mGsonRequest;
    /**
     * True while the code tab is active; it starts true, so code mode applies until the tab
     * listener changes it.
     */
    private boolean isYZLogin = true;
    /**
     * Seconds left before a new code may be requested. Each clock tick decrements before
     * displaying, so the first tick shows 119 and the label re-enables when the value reaches 0,
     * about 120 s after the send; it is then reset to 120 for the next request.
     */
    private int waitingTime = 120; // 60 * 2
    private int delayTime = 1000;
    /**
     * Message codes for the handler; only clock and GetVerificationCode are acted on, and complete
     * falls to the default branch.
     */
    private final int clock = 666;
    private final int GetVerificationCode = 555;
    private final int complete = 444;
    /**
     * Created without a looper argument, so it runs on the thread that builds the activity, the UI
     * thread, which lets the cases change views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GetVerificationCode://随着SMS请求，认证码初始发送就绪
                    mTvObtinNumber.setText(R.string.obtaing);
                    mTvObtinNumber.setClickable(false);
                    sendVerification();
                    break;
                case clock://每隔1000毫秒，请求修改mTvObtinNumber内的显示文案
                    waitingTime--;
                    // Keeps the label disabled and reposts the tick; for example, with waitingTime
                    // 5 it shows 5S and schedules the next tick delayTime ms later.
                    if (waitingTime > 0) {
                        mTvObtinNumber.setClickable(false);
                        mTvObtinNumber.setText("已发送 " + waitingTime + "S");
                        Message message = new Message();
                        message.what = clock;
                        sendMessageDelayed(message, delayTime);
                    } else {
                        // Countdown finished: the counter is restored and the label becomes a
                        // resend button again.
                        waitingTime = 120;
                        mTvObtinNumber.setClickable(true);
                        mTvObtinNumber.setText(R.string.resend);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Posts the trimmed phone number to the code endpoint. A result code of 1 starts the
     * countdown, with the first tick after delayTime; any other result or a request failure shows
     * the message and re-enables the label as a resend button, so the user can try again.
     */
    public void sendVerification() {
        HashMap<String, String> parmars = new HashMap<>();
        String phone = mEtPhone.getText().toString().trim();
        parmars.put("phone", phone);
        mGsonRequest.function("https://app.example/index.php?g=cgapij&m=login&a=getlogincode&token=YOUR_API_TOKEN&",
                parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                if (result != null && result.getCode() == 1) {
                    Message message = new Message();
                    message.what = clock;//开始每秒倒计时
                    handler.sendMessageDelayed(message, delayTime);
                } else {
                    ToastUtil.showMessage(result.getMessage());
                    mTvObtinNumber.setClickable(true);
                    mTvObtinNumber.setText(R.string.resend);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frist_login);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("登录");
        // Must exist before any click, since sendVerification and login both send through it.
        mGsonRequest = new GsonRequest(this);
        mBtnOk.setOnClickListener(this);
        mTvObtinNumber.setOnClickListener(this);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);//tablayout绑定的TabItem模式
        mTabLayout.addTab(mTabLayout.newTab().setText("手机快捷登录"));
        mTabLayout.addTab(mTabLayout.newTab().setText("账号密码登录"));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Position 0 is the code tab, added first; any other position is treated as the
                // password tab.
                if (index == 0) {
                    mLlOne.setVisibility(View.VISIBLE);
                    mLlTwo.setVisibility(View.GONE);
                    isYZLogin = true;
                } else {
                    mLlOne.setVisibility(View.GONE);
                    mLlTwo.setVisibility(View.VISIBLE);
                    isYZLogin = false;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Drops pending clock ticks so the countdown does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        Message message = new Message();
        switch (view.getId()) {
            case R.id.tv_obtin_number:
                String phoneNumStr = mEtPhone.getText().toString().trim();
                // The number is checked here, before the request message is sent; sendVerification
                // reads the same field again when the message is handled.
                if (Tools.isMobile(phoneNumStr)) {
                    message.what = GetVerificationCode;
                    handler.sendMessage(message);
                    mTvObtinNumber.requestFocus();
                    mTvObtinNumber.setFocusable(true);
                } else ToastUtil.showMessage(R.string.InputPhoneNumber);
                break;
            case R.id.btn_ok:
                // Each mode reads its own pair of fields: code mode uses mEtPhone and mEdYanZheng,
                // password mode uses mEtPhoneTwo and mEtPassword.
                if (isYZLogin) {
                    String phoneNum = mEtPhone.getText().toString().trim();
                    String pwd = mEdYanZheng.getText().toString().trim();
                    if (checkNullData(phoneNum, pwd)) {
                        login(phoneNum, pwd);
                    }
                } else {
                    String phoneNum = mEtPhoneTwo.getText().toString().trim();
                    String pwd = mEtPassword.getText().toString().trim();
                    if (checkNullData(phoneNum, pwd)) {
                        login(phoneNum, pwd);
                    }
                }
                // The keyboard is hidden whether or not validation passed.
                hideKeyboard(view);
                break;
        }
    }

    /**
     * Returns true only when the pair fits the current mode. Code mode needs a valid mobile number
     * and a non-empty code; password mode needs only a non-empty account and password. The first
     * failing check shows its toast and returns false.
     */
    private boolean checkNullData(String phoneNum, String pwd) {
        if (isYZLogin) {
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


    /**
     * 登录用户
     *
     * @param username 手机号或账号
     * @param code     验证码或密码
     */
    public void login(final String username, String code) {
        String URL;
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        // Both modes send username; only the second parameter name (code or password) and the
        // endpoint differ.
        if (isYZLogin) {
            params.put("code", code);
            URL = "https://app.example/index.php?g=cgapij&m=login&a=loginusercode&token=YOUR_API_TOKEN&";
        } else {
            params.put("password", code);
            URL = "https://app.example/index.php?g=cgapij&m=login&a=do_login&";
        }
        showLoadingProgressDialog();
        mGsonRequest.function(URL, params, UserCommon.class, new CallBack<UserCommon>() {
            @Override
            public void onResponse(UserCommon userCommon) {
                dismissProgressDialog();
                // Code 1 means success. The response carries only the uid, so a User is built from
                // the entered username and that uid, then attached before the object is stored in
                // memory and in preferences.
                if (userCommon.getCode() == 1) {
                    UserCommon.User user = new UserCommon.User();
                    user.setUser_login(username);
                    user.setId(userCommon.getUid());
                    userCommon.setData(user);

                    AppApplication.app.setUserCommon(userCommon);
                    // 把user相关信息保存到本地
                    SpUtil.putEntityPreferences(mActivity, userCommon);
                    // 把phone保存到本地
                    SpUtil.setDataSharedPreferences(mActivity, "UserPhoneNum", username);

                    // 保存ecshop信息到本地
                    SharedPreferencesUtil.setEcshop(mActivity, userCommon.getEcshop());

                    dismissProgressDialog();
                    // Push is resumed only when it is currently stopped.
                    if (JPushInterface.isPushStopped(FristLoginActivity.this)) {
                        JPushInterface.resumePush(FristLoginActivity.this);
                    }
                    // A missing extra defaults to -1, so it leads to TopicActivity like any value
                    // other than 1.
                    int login = getIntent().getIntExtra("login", -1);
                    if (1 == login) {//login为1时进入圈子首页
                        openActivity(HomeCircleActivity.class);
                    } else {
                        openActivity(TopicActivity.class);
                    }
                    finish();
                }
                // Runs on every response, so the server message is shown on success as well as on
                // failure.
                ToastUtil.showMessage(userCommon.getMessage());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                ToastUtil.showMessage(error);
            }
        });
    }
}
