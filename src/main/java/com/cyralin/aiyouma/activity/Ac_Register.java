/*
 * Runs the phone-number registration screen: the user requests an SMS code, enters the code and
 * the password twice, ticks the agreement box and submits. onClick turns clicks into messages on
 * handler. Those messages either start sendVerification or run checkNullData and the agree flag
 * before userRegistered. A successful code request starts a countdown that re-posts itself on
 * handler once per delayTime and keeps the code button locked until waitingTime runs out. Both
 * network calls share gsonRequest and answer through callbacks that reset the button or move on to
 * the login screen.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.mvp.view.MvpLoginActivity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.ui.activity.mall.Ac_ProductDetail;
import com.cyralin.aiyouma.util.Tools;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

public class Ac_Register extends BaseActivity implements View.OnClickListener  {
    @Bind(R.id.bt_complete)
    Button bt_complete;
    @Bind(R.id.bt_verification)
    Button bt_verification;
    @Bind(R.id.ed_phoneNum)
    EditText ed_phoneNum;
    @Bind(R.id.ed_verification)
    EditText ed_verification;
    @Bind(R.id.ed_password)
    EditText ed_password;
    @Bind(R.id.ed_rePassword)
    EditText ed_rePassword;
    @Bind(R.id.tv_conceal)
    TextView mTvConceal;
    @Bind(R.id.tv_agreement)
    TextView mTvAgreement;
    @Bind(R.id.iv_select)
    ImageView mIvSelect;
    @Bind(R.id.ll_select)
    LinearLayout mLlSelect;
    /**
     * Seconds left on the resend countdown. It is decremented before display, so the first label
     * reads 119, and it goes back to 120 when the countdown ends.
     */
    private int waitingTime = 120;//等待时间
    private int delayTime = 1000;//计时器的延时时间
    /**
     * The three final ints are the what codes for handler messages. They are constant expressions
     * so they can serve as case labels, and they only need to differ from one another.
     */
    private final int clock = 666;//倒计时
    private final int GetVerificationCode = 555;//获取验证码
    private final int complete = 444;//完成注册
    private GsonRequest gsonRequest;
    /**
     * Changed only by tapping ll_select. Registration is refused while it is false.
     */
    private boolean agree = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_register);
        initActionBar();
        // Must run after setContentView so the bound views exist; every field use below depends on
        // it.
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        actionBarView.setTitle(getString(R.string.register_title));
        bt_verification.setOnClickListener(this);
        bt_complete.setOnClickListener(this);
        // Must come after setOnClickListener, which marks the view clickable again. The text
        // watcher on ed_verification toggles this state afterwards.
        bt_complete.setClickable(false);
        ed_verification.addTextChangedListener(textWatcher);
        mTvAgreement.setOnClickListener(this);
        mTvConceal.setOnClickListener(this);
        mLlSelect.setOnClickListener(this);
        mTvAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvConceal.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        // Drops pending messages so the self-reposting clock stops and nothing touches the views
        // of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity, the
     * main thread, so every view update in handleMessage runs there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case clock:
                    // Example: the first tick after a successful send takes 120 to 119, shows 已发送
                    // 119S and posts the next tick delayTime (1000 ms) later. The tick that
                    // reaches 0 resets the value to 120 and re-enables the button.
                    waitingTime--;
                    if (waitingTime > 0) {
                        bt_verification.setClickable(false);
                        bt_verification.setBackgroundResource(R.drawable.blue_button);
                        bt_verification.setText("已发送 " + waitingTime + "S");
                        Message message = new Message();
                        message.what = clock;
                        this.sendMessageDelayed(message, delayTime);
                    } else {
                        waitingTime = 120;
                        bt_verification.setClickable(true);
                        bt_verification.setBackgroundResource(R.drawable.menu_selector);
                        bt_verification.setText(R.string.resend);
                    }
                    break;
                // The button is locked and relabelled before the request, so a second tap cannot
                // ask for another code while one is in flight. The callbacks unlock it when the
                // send is rejected or fails.
                case GetVerificationCode:
                    bt_verification.setText(R.string.obtaing);
                    bt_verification.setClickable(false);
                    bt_verification.setBackgroundResource(R.drawable.blue_button);
                    sendVerification();
                    break;
                case complete:
                    // checkNullData shows its own toast when it fails. The agreement is only
                    // checked after all the fields pass.
                    if (checkNullData()) {
                        if (agree){
                            userRegistered();
                        }else{
                            showToast("同意服务协议与隐私政策后，方可使用");
                        }
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /*检查空数据*/
    private boolean checkNullData() {
        // Fields are checked in order and only the first problem is reported. check stays false
        // unless both trimmed passwords are at least 6 characters long and equal. Example: abcdef
        // against abcdeg gives the dontConsistent toast, while abc and abc give passwordlimit.
        boolean check = false;
        if (TextUtils.isEmpty(ed_verification.getText().toString().trim())) {
            CustomToast.makeText(this, R.string.InputVerification).show();
        } else if (TextUtils.isEmpty(ed_password.getText().toString().trim())) {
            CustomToast.makeText(this, R.string.InputPassword).show();
        } else if (TextUtils.isEmpty(ed_rePassword.getText().toString().trim())) {
            CustomToast.makeText(this, R.string.ReInputPassword).show();
        } else if (ed_password.getText().toString().trim().length() >= 6 && ed_rePassword.getText().toString().trim().length() >= 6) {
            if (!ed_password.getText().toString().trim().equals(ed_rePassword.getText().toString().trim())) {
                CustomToast.makeText(this, R.string.dontConsistent).show();
            } else {
                check = true;
            }
        } else CustomToast.makeText(this, R.string.passwordlimit).show();
        return check;
    }


    @Override
    public void onClick(View v) {
        // A fresh Message is built for each click; only the verification and complete branches
        // send it.
        Message message = new Message();
        switch (v.getId()) {
            case R.id.bt_verification:
                //发送验证码
                if (!Tools.isMobile(ed_phoneNum.getText().toString().trim())) {
                    CustomToast.makeText(this, R.string.InputPhoneNumber2).show();
                } else {
                    message.what = GetVerificationCode;
                    handler.sendMessage(message);
                    // Focus moves to the code field while the request runs.
                    ed_verification.requestFocus();
                }
                break;
            case R.id.bt_complete:
                //完成按钮
                message.what = complete;
                handler.sendMessage(message);
                break;
            case R.id.ll_select:
                // Flips agree and swaps the tick icon together, so the image always matches the
                // flag.
                if (agree){
                    mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_agree_no));
                    agree = false;
                }else {
                    mIvSelect.setImageDrawable(getResources().getDrawable(R.drawable.icon_agree_yes));
                    agree = true;
                }
                break;
            case R.id.tv_agreement:
                // Both links open Ac_ProductDetail with a title in the name extra and a page
                // address in the url extra.
                Intent intent = new Intent(mActivity, Ac_ProductDetail.class);
                intent.putExtra("name", "服务协议");
                String url = "https://api.example/index.php?g=Portal&m=XmsArticle&a=service_agreement&";
                intent.putExtra("url", url);
                startActivity(intent);
                break;
            case R.id.tv_conceal:
                Intent intentConceal = new Intent( mActivity, Ac_ProductDetail.class );
                intentConceal.putExtra( "name", "隐私政策" );
                String concealurl = "https://api.example/index.php?g=Portal&m=XmsArticle&a=privacy_policy&";
                intentConceal.putExtra( "url", concealurl );
                startActivity( intentConceal );
                break;
        }
    }
    /*发送短息验证码*/
    public void sendVerification() {
        // Only the trimmed phone number is sent with the code request.
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("phone", ed_phoneNum.getText().toString().trim());
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=Register&a=send_code", parmars, Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                // Code 1 means the code was sent. The first countdown tick is then posted one
                // delayTime later, and the button stays locked until the clock finishes.
                if (result != null && result.getCode()==1){
                    Message message = new Message();
                    message.what = clock;
                    handler.sendMessageDelayed(message, delayTime);
                }else {
                    CustomToast.makeText(Ac_Register.this,result.getMessage()).show();
                    bt_verification.setClickable(true);
                    bt_verification.setText(R.string.resend);
                    bt_verification.setBackgroundResource(R.drawable.menu_selector);
                }
                showToast(result.getMessage()+"");
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Register.this,error).show();
                bt_verification.setClickable(true);
                bt_verification.setText(R.string.resend);
                bt_verification.setBackgroundResource(R.drawable.menu_selector);
            }
        });
    }
    /*注册的网络请求*/
    public void userRegistered() {
        // Sends the phone number as username, the repeated password (equal to ed_password once
        // checkNullData has passed) and the SMS code.
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("username",ed_phoneNum.getText().toString().trim());
        parmars.put("password",ed_rePassword.getText().toString().trim());
        parmars.put("code",ed_verification.getText().toString().trim());
        gsonRequest.function("https://api.example/index.php?g=cgapij&m=register&a=do_register&token=YOUR_API_TOKEN&",parmars,Common.class,new CallBack<Common>(){
            @Override
            public void onResponse(Common result) {
                // On success the login screen opens, and finish removes registration from the back
                // stack.
                if (result != null && result.getCode()==1){
                    Intent intent = new Intent( Ac_Register.this, MvpLoginActivity.class );
                    startActivity( intent );
                    finish();
                }else {
                    CustomToast.makeText(Ac_Register.this,result.getMessage()).show();
                }
            }

            @Override
            public void onFailure(String error) {
                CustomToast.makeText(Ac_Register.this,error).show();
            }
        });
    }


    /**
     * Sets whether bt_complete is clickable, and its background, from temp. beforeTextChanged sets
     * temp to the field's content just before each edit.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (temp.toString().length()>0&&!temp.toString().equals("")){
                bt_complete.setClickable(true);
                bt_complete.setBackgroundResource(R.drawable.menu_selector);
            }else {
                bt_complete.setClickable(false);
                bt_complete.setBackgroundResource(R.drawable.blue_button);
            }

        }
    };

}
