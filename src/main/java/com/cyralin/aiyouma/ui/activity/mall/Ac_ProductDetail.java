package com.cyralin.aiyouma.ui.activity.mall;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.http.ServerSetting;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

/**
 * A portal article page (service agreement, privacy policy, antenatal / vaccine / calendar
 * articles): the title comes from the "name" extra and the page from the "url" extra.
 */
public class Ac_ProductDetail extends BaseActivity {

    @Bind(R.id.wv_content)
    WebView mWvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("name"));
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.setWebViewClient(new WebViewClient());
        mWvContent.loadUrl(ServerSetting.rewrite(getIntent().getStringExtra("url")));
    }

    @Override
    public void onBackPressed() {
        if (mWvContent.canGoBack()) {
            mWvContent.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
