/*
 * Shows a web page in a toolbar screen, taking the page address and the toolbar title from intent
 * extras. The back key first steps back through the page's history. When there is no history left,
 * or when the toolbar's navigation icon is tapped, back() picks the next screen from stored
 * preferences and finishes this one.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.AppApplication;
import com.cyralin.aiyouma.model.UserCommon;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.aiyouma.util.SpUtil;
import com.cyralin.youga.aiyouma.R;

public class Ac_AdvconDetails extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.web_advcon)
    WebView web_advcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_advcon_details);
        ButterKnife.bind(this);
        initActionBar();
        mToolbar.setTitle(getIntent().getStringExtra("title"));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        web_advcon.loadUrl(getIntent().getStringExtra("address"));
        // A progress dialog is shown on each progress report and is dismissed only when progress
        // reaches 100.
        web_advcon.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showLoadingProgressDialog();
                if (newProgress == 100) {//网页加载完成
                    dismissProgressDialog();
                }
            }
        });
    }

    /**
     * Picks the next screen. If the stored VERSION_NAME equals "1.1.0", a stored UserCommon entity
     * is set on the application and leads to the main screen at fragment index 0; without such an
     * entity it leads to login. Any other stored value, including none, leads to the welcome
     * screen. Each branch finishes this activity.
     */
    private void back() {
        if ("1.1.0".equals(SpUtil.getStringSharedPreferences(mActivity, "VERSION_NAME"))) {
            UserCommon userCommon = (UserCommon) SpUtil.getEntityPreferences(mActivity, UserCommon.class);
            if (userCommon != null) {
                AppApplication.app.setUserCommon(userCommon);
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_INDEX", 0);
                startActivity(intent);
                finish();
            } else {
                Intent intent = new Intent(mActivity, Ac_LoginActivity.class);
                startActivity(intent);
                finish();
            }
        } else {
            Intent intent = new Intent(mActivity, WelcomeActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK && web_advcon.canGoBack()) { // 设置返回键不退出程序
            web_advcon.goBack(); // 后退
            return true; // 已处理
        } else {
            // With no page history left, the back key also runs back() before the event is passed
            // to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                back();
            }
            return super.onKeyDown(keyCode, event);
        }
    }

}
