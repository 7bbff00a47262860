/*
 * Runs the last registration step. When both password fields match and are non-empty, it posts the
 * password together with the username and code passed in from RegisterFristActivity. On success it
 * clears saved data, opens Ac_LoginActivity and finishes. The server message is stored in message
 * and shown later through the handler, not inside the callback.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.cyralin.aiyouma.common.CustomToast;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Common;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SharedPreferencesUtil;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.util.HashMap;

/**
 * 第二步,注册密码的设置
 */
public class RegisterSecondActivity extends BaseActivity implements View.OnClickListener {

    private EditText passwd_first,passwd_second;
    private Button register_ok;
    private GsonRequest gsonRequest;
    private OkHttpClient okHttpClient;
    private final int IS_SUCCESSFUL = 1;
    private final int MESSAGE = 2 ;
    /**
     * message is written in onResponse before MESSAGE is sent, and read when the handler handles
     * that message.
     */
    private String message,uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_second);
        gsonRequest=new GsonRequest(this);
        initActionBar();
        actionBarView.setTitle(getString(R.string.register_title));
        initView();
    }

    public void initView(){
        passwd_first = (EditText) findViewById(R.id.passwd_first);
        passwd_second = (EditText) findViewById(R.id.passwd_second);
        register_ok = (Button) findViewById(R.id.register_ok);
        register_ok.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.register_ok:
                // No trimming happens: "abc" and "abc " differ and lead to the passwd_different
                // toast.
                if (passwd_first.getText().toString().equals(passwd_second.getText().toString()) && !passwd_first.getText().toString().equals("")){
                    try {
                        // postResgister declares IOException, so the call must sit in a try block.
                        postResgister("https://api.service.example/index.php?g=cgapij&m=register&a=do_register&token=YOUR_API_TOKEN&");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    Toast.makeText(RegisterSecondActivity.this,getResources().getString(R.string.passwd_different),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }



    public void postResgister(String url) throws IOException{
        showLoadingProgressDialog();
        HashMap<String,String> parmars = new HashMap<>();
        // The activity must be started with extras holding username and code, as
        // RegisterFristActivity does. Without extras, getExtras() returns null and this line
        // throws.
        parmars.put("username", getIntent().getExtras().getString("username"));
        parmars.put("password", passwd_second.getText().toString());
        parmars.put("code",getIntent().getExtras().getString("code"));
        gsonRequest.function(url,parmars,Common.class, new CallBack<Common>() {
            @Override
            public void onResponse(Common result) {
                dismissProgressDialog();
                message = result.getMessage();
                if (result.getCode()==1) {
                    // The message toast is still sent after finish(), because the handler reads
                    // message from the field set above.
                    SpUtil.cleanData(mActivity);
                    Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
                    startActivity(intent);
                    finish();
                } else {
                    SharedPreferencesUtil.setIsLogin(RegisterSecondActivity.this, false);
                }
                handler.sendEmptyMessage(MESSAGE);
            }

            @Override
            public void onFailure(String result) {
                CustomToast.makeText(RegisterSecondActivity.this, result).show();
                SharedPreferencesUtil.setIsLogin(RegisterSecondActivity.this, false);
                dismissProgressDialog();
            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs the activity, so MESSAGE is handled there
     * after onResponse returns.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case IS_SUCCESSFUL:
                    Log.d(TAG,"iscuss");
                    break;
                case MESSAGE:
                    Toast.makeText(RegisterSecondActivity.this,message,Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
