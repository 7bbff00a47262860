package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's BaseReq: base of the requests exchanged with WeChat.
 */
public abstract class BaseReq {
}
