package com.tencent.mm.sdk.openapi;

/** Stand-in for the WeChat SDK: WeChat's answer to a request (0 ok, -2 cancelled, -4 denied). */
public abstract class BaseResp {
    public int errCode;
}
