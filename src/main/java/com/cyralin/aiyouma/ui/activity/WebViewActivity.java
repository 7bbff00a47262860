/*
 * Shows a web page whose address arrives in the URL extra. An optional HomeActivityBean extra,
 * when present, sets the action bar title and adds a share button. A progress bar follows page
 * loading, and back navigation steps through the page history before closing the screen.
 */
package com.cyralin.aiyouma.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.common.ActionBarView;
import com.cyralin.aiyouma.common.CustomShareBoard;
import com.cyralin.aiyouma.model.HomeActivityBean;

import net.cgsoft.widget.R;

public class WebViewActivity extends BaseActivity {

    @Bind(com.cyralin.youga.aiyouma.R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.wv_content)
    WebView mWvContent;
    /**
     * This id comes from the net.cgsoft.widget R imported above; the other views name the app's
     * own R in full.
     */
    @Bind(R.id.action_bar)
    ActionBarView action_Bar;
    private HomeActivityBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_web_view);
        ButterKnife.bind(this);
        action_Bar.setTitle("详情");
        action_Bar.setBackListener((view) -> finish());
        String url = getIntent().getStringExtra("URL");
        bean = (HomeActivityBean) getIntent().getSerializableExtra("Bean");
        // Without the Bean extra, the title stays at the default set above and no share button is
        // shown.
        if (bean!=null) {
            action_Bar.setTitle(bean.getH5_title());
            action_Bar.setRightImg(com.cyralin.youga.aiyouma.R.drawable.share_white);
            // The share board takes the title, description, page address and icon from the bean
            // and opens at the bottom of the window.
            action_Bar.setRightListener(view -> {
                CustomShareBoard shareBoard = new CustomShareBoard(mActivity, bean.getH5_title(),
                        bean.getH5_info(), bean.getH5_webUrl(), bean.getH5_icon());
                shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            });
        }
        Log.i(TAG, "url:" + url);
        mWvContent.getSettings().setJavaScriptEnabled(true);
        // Mixed content mode exists only from API 21, so older devices keep their default
        // handling.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
            mWvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWvContent.getSettings().setBlockNetworkImage (false);
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A complete page hides the bar. Any other value shows it again if it was hidden
                // and moves it to that value, so a second page load brings the bar back.
                if (newProgress == 100) {
                    mMyProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                        mMyProgressBar.setVisibility(View.VISIBLE);
                    }
                    mMyProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWvContent.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page in the web view's history; only when no history is left
        // does the screen close.
        if (mWvContent.canGoBack()) {
            mWvContent.goBack();
        } else {
            // The blank page replaces the current one in the web view before the activity
            // finishes.
            mWvContent.loadUrl("about:blank");
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The home button takes the same path as the back key, so it also steps through the
            // web history first.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }
}
