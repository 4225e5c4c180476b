/*
 * Outcome categories for a request; ServerResponse stores one as its status.
 */
package com.calbevex.assistivetouch.bean;

public enum ResultCode {

    SUCCEED,
    /**
     * 服务器磐机
     */
    SERVER_ERROR,
    /**
     * JSON解析错误
     */
    JSON_ERROR,
    /**
     * 未在联盟平台注册
     */
    UNREGISTER,
    /**
     * 联网请求出错出错
     */
    ERRER, 
    
    COIN_NOT_ENOUGH
}
