/*
 * Background thread that reports one app download to the store. Its run method puts the app id
 * into request params and posts them through a NullProvider client to a fixed endpoint.
 */
package com.calbevex.assistivetouch.theme;

import com.http.async.client.RequestParams;
import com.calbevex.assistivetouch.helper.NullProvider;

/**
 * 商店推荐栏下载链接上报
 */
final class DownloadReporter extends Thread {
    final ThemeTaskManager host;
    final int appId;

    DownloadReporter(ThemeTaskManager host, int appId) {
        this.host = host;
        this.appId = appId;
    }

    @Override
    public final void run() {
        int id = this.appId;
        NullProvider client = new NullProvider();
        RequestParams params = new RequestParams();
        // The id goes out as a string form field named appid, so 7 is sent as "7".
        params.put("appid", "" + id);
        client.post("http://api.appstore.example:7979/appstore/app/cdownload/addition", params);
    }
}
