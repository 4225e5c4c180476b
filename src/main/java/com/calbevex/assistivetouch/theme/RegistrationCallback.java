/*
 * Callback that receives the ServerResponse of a registration or coin request. RegistrationTask
 * calls it from onPostExecute, which runs on the main thread.
 */
package com.calbevex.assistivetouch.theme;

import com.calbevex.assistivetouch.bean.ServerResponse;

public interface RegistrationCallback {
    /**
     * 执行结果回调
     * 
     * @param response
     *            注册返回
     */
    void onResult(ServerResponse response);
}
