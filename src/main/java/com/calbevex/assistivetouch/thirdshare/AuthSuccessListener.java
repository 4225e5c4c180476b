/*
 * Callback that is run after an authorization succeeds, such as a Weibo login.
 */
package com.calbevex.assistivetouch.thirdshare;

public interface AuthSuccessListener
{
    public abstract void onAuthSuccess();
}
