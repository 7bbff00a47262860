package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the old WeChat SDK's WXMediaMessage: a message with its media object.
 */
public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The media part of a message. */
    public interface IMediaObject {
    }
}
