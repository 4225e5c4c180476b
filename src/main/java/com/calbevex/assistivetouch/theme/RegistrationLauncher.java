/*
 * Starts a RegistrationTask for a callback and an action string, and holds the context that the
 * task reads.
 */
package com.calbevex.assistivetouch.theme;

import android.content.Context;

/**
 * 金币注册申请启动加载类
 */
public class RegistrationLauncher {
    Context context;

    public RegistrationLauncher(Context context) {
        this.context = context;
    }

    /**
     * 注册
     * 
     * @param callback
     *            异步回调，主线程中
     */
    public final void register(RegistrationCallback callback, String action) {
        // Each call creates a new task, because an AsyncTask instance can be executed only once.
        new RegistrationTask(this, callback, action).execute(new Void[0]);
    }
}
