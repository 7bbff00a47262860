/*
 * Runs the first registration step: it checks for an 11-digit phone number, requests a
 * verification code and, once the server accepts the entered code, opens RegisterSecondActivity
 * with the phone number and code. Requesting a code disables the button and starts a Timer that
 * counts timer_s down from 120 once per second. Each tick is posted to mHandler, so the button is
 * updated on the thread that ran onCreate. timer_s is shared between the countdown and the
 * code-request callbacks, which set it to 1 to end the wait early. onDestroy cancels the timer so
 * that no tick runs after the activity is gone.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.Entity;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.AndroidUiHelpUtils;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 注册第一步
 */
public class RegisterFristActivity extends BaseActivity implements View.OnClickListener{

	private EditText phone_num,register_code;
	private Button register_next,get_code;
	private GsonRequest mGsonRequest;
	private int timer_s = 120;
	private Handler mHandler;
	private TextView tvTips;
	/**
	 * A new Timer is created for each accepted request, because a Timer that has been cancelled
	 * cannot be scheduled again.
	 */
	Timer timer;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_first);
		initActionBar();
		actionBarView.setTitle(getString(R.string.register_title));
		initView();
	}

	@Override
	protected void onDestroy() {
		if (timer != null) timer.cancel();
		super.onDestroy();
	}

	public void initView(){
		// Looper.myLooper() here is the looper of the thread running onCreate, so the countdown's
		// posted updates touch the views on that thread.
		mHandler = new Handler(Looper.myLooper());
		mGsonRequest=new GsonRequest(mActivity);
		get_code = (Button) findViewById(R.id.get_code);
		tvTips = (TextView) findViewById(R.id.tv_tips);
		register_next = (Button) findViewById(R.id.register_next);
		register_code = (EditText) findViewById(R.id.register_code);
		phone_num = (EditText) findViewById(R.id.phone_num);
		register_next.setOnClickListener(this);
		get_code.setOnClickListener(this);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.get_code:
				// Exactly 11 characters accepted by IsNumber are required. A 10-digit number, for
				// example, only shows the error toast and starts no timer.
				if (phone_num.getText().toString().length() == 11 && AndroidUiHelpUtils.IsNumber(phone_num.getText().toString())){
					timer = new Timer();
					timer_s = 120;
					get_code.setText(String.valueOf(timer_s+"s"));
					get_code.setEnabled(false);
					get_code.setBackgroundResource(R.color.LightGray);
					get_code.setTextColor(getResources().getColor(R.color.main_context_gray));
					tvTips.setText("请求发送中...");
					obtainCaptcha();
					timerTask();
				}else{
					showToast(getString(R.string.number_error));
				}

				break;
			case R.id.register_next:
				vettedCaptcha();
				break;
		}
	}



	// 倒计时(获取验证码)
	private void timerTask(){
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the Timer's own thread every second after a one-second delay, so 120
				// reaches 0 after 120 ticks, about two minutes.
				timer_s--;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						// At 0 or below the button is enabled again and the timer stops. Any other
						// value just shows the remaining seconds.
						if (timer_s <= 0) {
							get_code.setText("获取验证码");
							get_code.setEnabled(true);
							get_code.setBackgroundResource(R.color.tf4666b);
							get_code.setTextColor(getResources().getColor(net.cgsoft.widget.R.color.white));
							timer.cancel();
						} else {
							get_code.setText(String.valueOf(timer_s+"s"));
							get_code.setEnabled(false);
							get_code.setBackgroundResource(R.color.LightGray);
							get_code.setTextColor(getResources().getColor(R.color.main_context_gray));
						}
					}
				});
			}
		},  1000, 1000);// 延迟1秒后每秒执行一次
	}



	/**
	 * 获取手机验证码
	 */
	public void obtainCaptcha(){
		HashMap<String, String> params = new HashMap<>();
		params.put("phone", phone_num.getText().toString());
		mGsonRequest.function("https://api.service.example/index.php?g=cgapij&m=Register&a=send_code",params,new CallBack<Entity>() {
			@Override
			public void onResponse(Entity result) {
				//请求失败
				if (result.getCode() != 1){
					// When the request is rejected, timer_s becomes 1, so the next tick takes it
					// to 0 and restores the button within a second instead of running the full
					// countdown.
					get_code.setText(String.valueOf(timer_s+"s"));
					get_code.setEnabled(false);
					get_code.setBackgroundResource(R.color.LightGray);
					get_code.setTextColor(getResources().getColor(R.color.main_context_gray));
					timer_s = 1;
				}
				showToast(result.getMessage());
				tvTips.setText(result.getMessage());
			}
			@Override
			public void onFailure(String result) {
				showToast(result);
				timer_s = 1;
				tvTips.setText(result);
			}
		});
	}
	/**
	 * 验证手机和验证码
	 */
	public void vettedCaptcha(){
		HashMap<String, String> params = new HashMap<>();
		params.put("phone", phone_num.getText().toString());
		params.put("code", register_code.getText().toString());
		mGsonRequest.function("https://api.service.example/index.php?g=cgapij&m=register&a=check_code&",params,new CallBack<Entity>() {
			@Override
			public void onResponse(Entity result) {
				// The empty-field check runs only after the server returns code 1. In that case an
				// empty field shows the code_null toast and does not move on, and the server
				// message is toasted after every response.
				if (result.getCode() == 1){
					if (register_code.getText().toString().equals("")){
						showToast(getString(R.string.code_null));
					}else{
						Intent intent = new Intent();
						// RegisterSecondActivity reads these extras back as code and username for
						// its registration request.
						intent.putExtra("code",register_code.getText().toString());
						intent.putExtra("username",phone_num.getText().toString());
						intent.setClass(mActivity, RegisterSecondActivity.class);
						startActivity(intent);
					}
				}
				showToast(result.getMessage());
			}
			@Override
			public void onFailure(String result) {
				showToast(result);
			}
		});
	}

}
