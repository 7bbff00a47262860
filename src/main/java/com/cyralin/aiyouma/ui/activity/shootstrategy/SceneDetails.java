/*
 * Shows a shooting scene's web page and lets the member collect it or take it back. The initial
 * collected state comes from the "iscollect" extra and is shown as the action bar's right text.
 * Tapping that text sends the collect request with the scene, route, order and shop ids from the
 * intent. Only a server answer with code 1 flips the local state and redraws the text.
 */
package com.cyralin.aiyouma.ui.activity.shootstrategy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.aiyouma.data.MarryConstant;
import com.cyralin.aiyouma.http.CallBack;
import com.cyralin.aiyouma.http.okhttp.GsonRequest;
import com.cyralin.aiyouma.model.CollectBean;
import com.cyralin.aiyouma.ui.activity.BaseActivity;
import com.cyralin.youga.aiyouma.R;

import java.util.HashMap;

/**
 * A shooting scene of a route (extras "url", "title", "iscollect", "orderid", "shopid", "lineid"
 * and "id", the scene id): its page, and 收藏/已收藏 on the right to collect it or take it back.
 */
public class SceneDetails extends BaseActivity {
    @Bind(R.id.webView)
    WebView mWebView;
    /**
     * Holds "1" while the scene counts as collected. Any other value, including null when the
     * extra is absent, counts as not collected.
     */
    private String mIscollect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getIntent().getStringExtra("title"));
        mIscollect = getIntent().getStringExtra("iscollect");
        showCollect();
        actionBarView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collect();
            }
        });
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void showCollect() {
        // "1" shows 已收藏 and any other value shows 收藏, so a null state starts as not collected.
        actionBarView.setRightText("1".equals(mIscollect) ? "已收藏" : "收藏");
    }

    /**
     * Collects the scene, or takes a collected one back; the server answers the new state's message.
     */
    private void collect() {
        // All four ids are read from the launching intent each time. A missing extra puts a null
        // value into the map.
        HashMap<String, String> params = new HashMap<>();
        params.put("sceneid", getIntent().getStringExtra("id"));
        params.put("lineid", getIntent().getStringExtra("lineid"));
        params.put("orderid", getIntent().getStringExtra("orderid"));
        params.put("shopid", getIntent().getStringExtra("shopid"));
        // A new GsonRequest is built for each tap; nothing stops a second tap from sending another
        // request before the first one answers.
        new GsonRequest(this).function(MarryConstant.NEW_COLLECT, params, CollectBean.class, new CallBack<CollectBean>() {
            @Override
            public void onResponse(CollectBean result) {
                showToast(result.getMessage());
                if (result.getCode() == 1) {
                    // The state is flipped locally instead of being read from the answer. For
                    // example, null or "0" becomes "1", and "1" becomes "0".
                    mIscollect = "1".equals(mIscollect) ? "0" : "1";
                    showCollect();
                }
            }

            @Override
            public void onFailure(String error) {
                showToast(error);
            }
        });
    }
}
