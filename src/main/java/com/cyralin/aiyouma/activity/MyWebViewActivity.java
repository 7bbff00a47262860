/*
 * Loads a URL from the intent into a WebView, with a progress bar and a titled action bar. When a
 * HomeActivityBean is passed, its title is used and a share button opens a share board filled from
 * its fields; otherwise the "title" extra becomes the title. Links containing "aiyoumaapp:" are
 * parsed by judgeAct into a goods or activity detail screen, and all others load in the same view.
 * Back walks the WebView history before closing.
 */
package com.cyralin.aiyouma.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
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
import com.cyralin.aiyouma.ui.activity.BaseActivity;

import net.cgsoft.widget.R;

/**
 * 加载网页的通用Activity
 */
public class MyWebViewActivity extends BaseActivity {

    @Bind(com.cyralin.youga.aiyouma.R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @Bind(com.cyralin.youga.aiyouma.R.id.wv_content)
    WebView mWvContent;
    @Bind(R.id.action_bar)
    ActionBarView action_Bar;
    /**
     * Set from the "Bean" extra in onCreate; a non-null value also means the share button was
     * installed.
     */
    private HomeActivityBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.cyralin.youga.aiyouma.R.layout.activity_my_web_view);
        ButterKnife.bind(this);
        action_Bar.setBackListener(view -> finish());
        String url = getIntent().getStringExtra("URL");
        bean = (HomeActivityBean) getIntent().getSerializableExtra("Bean");
        String title = getIntent().getStringExtra("title");
        if (bean != null) {
            action_Bar.setTitle(bean.getH5_title());
            action_Bar.setRightImg(com.cyralin.youga.aiyouma.R.drawable.share_white);
            action_Bar.setRightListener(view -> {
                // Share data is read from bean at tap time, with mActivity as the host of the
                // popup board.
                CustomShareBoard shareBoard = new CustomShareBoard(mActivity, bean.getH5_title(), bean.getH5_info(), bean.getH5_webUrl(), bean.getH5_icon());
                shareBoard.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            });
        } else {
            action_Bar.setTitle(title);
        }

        Log.i(TAG, "url:" + url);
        init(url);
    }

    private void init(String url) {
        // With a null URL nothing is configured or loaded, leaving the WebView blank.
        if (url != null) {

            WebSettings webSetting = mWvContent.getSettings();
        /*设置支持Https与Http混合模式*/
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSetting.setBlockNetworkImage(false);
            webSetting.setJavaScriptEnabled(true);

            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);


            //设置WebView是否允许访问文件数据
            webSetting.setAllowFileAccess(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //设置是否支持缩放
            webSetting.setSupportZoom(true);
            //设置是否使用内置的缩放机制，(必须在setSupportZoom(true);的时候才有效)
            webSetting.setBuiltInZoomControls(true);
            //将图片调整到适合webview的大小
            webSetting.setUseWideViewPort(true);
            //设置是否支持使用“window.open()”打开一个页面
            webSetting.setSupportMultipleWindows(true);
            //设置网页自适应屏幕大小
            webSetting.setLoadWithOverviewMode(true);
            //设置是否启用应用缓存
            webSetting.setAppCacheEnabled(true);

            //设置密码是否需要保存
            webSetting.setSavePassword(true);
            // 设置页面是否需要保存网格数据
            webSetting.setSaveFormData(true);
            //使用dom的Storage API
            webSetting.setDomStorageEnabled(true);

            //使能定位
            webSetting.setGeolocationEnabled(true);
            //设置WebView内置缓存
            webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
            //加载的方式
            webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
            //添加插件
            webSetting.setPluginState(WebSettings.PluginState.ON);

            // On Lollipop and later this replaces the compatibility mode set earlier, so mixed
            // HTTP and HTTPS content is always allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            mWvContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {

                    // Progress 100 hides the bar; any smaller value shows it and sets it. For
                    // example, 40 fills the bar to 40 of the default maximum of 100.
                    if (newProgress == 100) {
                        mMyProgressBar.setVisibility(View.GONE);
                    } else {
                        mMyProgressBar.setVisibility(View.VISIBLE);
                        mMyProgressBar.setProgress(newProgress);
                    }

                }

            });

            mWvContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // The check matches "aiyoumaapp:" anywhere in the URL, not only as a prefix.
                    if (url.contains("aiyoumaapp:")) {
                        judgeAct(url);
                    } else {
                        view.loadUrl(url);
                    }
                    // Returning true stops the WebView from handling the URL itself; ordinary
                    // links are loaded by the loadUrl call above, so they stay inside this view.
                    return true;
                }
            });


            mWvContent.loadUrl(url);
        }

    }

    /**
     * Parses an app link made of a prefix, then a type pair and an id pair joined by "&", and
     * opens the matching native screen. Only the values after "=" are read; the key names are
     * never checked.
     */
    private void judgeAct(String url) {

        if (url != null && url.length() >= 13) {
            String urlend = url.substring(13);
            String[] strings = urlend.split("&");
            // Fewer than two "&" parts, or a part without "=", ends silently with no navigation.
            if (strings.length < 2) {
                return;
            }
            String[] split = strings[0].split("=");
            String[] splitid = strings[1].split("=");
            if (split.length < 2 || splitid.length < 2) {
                return;
            }
            String type = split[1];
            String id = splitid[1];
            // In the example, "goods" opens Ac_GoodsActivity with goods_id "42"; any other type
            // opens AC_ActDetailsActivity with the id under "id".
            if ("goods".equals(type)) {
                Intent intent4 = new Intent(this, Ac_GoodsActivity.class);
                intent4.putExtra("goods_id", id);
                startActivity(intent4);
            } else {
                Intent intent5 = new Intent(this, AC_ActDetailsActivity.class);
                intent5.putExtra("id", id);
                startActivity(intent5);
            }
        }

    }


    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only at its start does the activity load
        // about:blank and finish.
        if (mWvContent.canGoBack()) {
            mWvContent.goBack();
        } else {
            mWvContent.loadUrl("about:blank");// clearview
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The toolbar home button goes through the same back handling as the hardware back
            // key.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

}
