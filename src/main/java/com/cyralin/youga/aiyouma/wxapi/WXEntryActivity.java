/*
 * Handles requests passed in from WeChat: after the base callback runs, a show-message request
 * that carries an app-extension object opens the main activity, with the object's extInfo parsed
 * as its data URI.
 */
package com.cyralin.youga.aiyouma.wxapi;

import android.content.Intent;
import android.net.Uri;

import com.cyralin.aiyouma.activity.Ac_MainActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.sdk.modelmsg.WXAppExtendObject;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
    @Override
    public void onReq(BaseReq req) {
        // Base handling runs first, so the share SDK still sees every request, including those
        // ignored below.
        super.onReq(req);
        if (req != null && req instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req request = (ShowMessageFromWX.Req) req;
            if (request.message != null && request.message.mediaObject != null && request.message.mediaObject instanceof WXAppExtendObject) {
                WXAppExtendObject extendObject = (WXAppExtendObject) request.message.mediaObject;
                Intent intent = new Intent(this, Ac_MainActivity.class);
                Uri uri = Uri.parse(extendObject.extInfo);
                intent.setData(uri);
                startActivity(intent);
            }
        }
    }
}
