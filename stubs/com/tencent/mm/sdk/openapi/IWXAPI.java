package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's IWXAPI: the channel to the WeChat app.
 */
public interface IWXAPI {
    /** Sends a request to WeChat; false when it could not be sent. */
    boolean sendReq(BaseReq req);
}
