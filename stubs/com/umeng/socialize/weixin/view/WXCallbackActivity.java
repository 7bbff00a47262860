package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for Umeng social's WXCallbackActivity: the activity WeChat calls back. WeChat is not
 * available here, so no request arrives with the intent and the screen closes at once.
 * Subclasses override {@link #onReq(BaseReq)} to handle a request.
 */
public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** A request from WeChat; the base handling does nothing. */
    public void onReq(BaseReq req) {
    }
}
