package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK: the message a share sends. */
public class WXMediaMessage {

    /** What the message holds, such as a web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;
}
