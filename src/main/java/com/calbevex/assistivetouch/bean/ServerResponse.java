/*
 * Result of a server request: a numeric code, a message and a ResultCode status. The message can
 * be set but has no getter.
 */
package com.calbevex.assistivetouch.bean;

public final class ServerResponse {

    private int code;

    private String message;
    
    private ResultCode status;

    public final int getCode() {
        return code;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setStatus(ResultCode status) {
        this.status = status;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final ResultCode getStatus() {
        return status;
    }
}
