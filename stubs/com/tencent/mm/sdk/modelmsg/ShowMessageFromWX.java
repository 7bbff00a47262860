package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's ShowMessageFromWX: WeChat asking the app to show a message.
 */
public class ShowMessageFromWX {
    private ShowMessageFromWX() {
    }

    /** The request, carrying the message to show. */
    public static class Req extends BaseReq {
        public WXMediaMessage message;
    }
}
