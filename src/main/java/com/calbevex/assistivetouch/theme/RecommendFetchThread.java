/*
 * Background thread that fetches the store recommendation page, using the host ThemeTaskManager's
 * context, threadState and threadInterval. It then hands the item list to the host's handler as
 * message 11.
 */
package com.calbevex.assistivetouch.theme;

import android.os.Message;

import com.calbevex.assistivetouch.bean.PanelConfig;
import com.calbevex.assistivetouch.network.AppStoreClient;

/**
 * 商店推荐网络申请，后台线程
 */
final class RecommendFetchThread extends Thread {
    final ThemeTaskManager host;

    RecommendFetchThread(ThemeTaskManager host) {
        this.host = host;
    }

    @Override
    public final void run() {
        PanelConfig config = AppStoreClient.fetchAppPage(
                host.context,
                host.threadState,
                host.threadInterval);
        // Nothing is sent when the fetch returns null or the config has no items, so the handler
        // only ever receives a non-null list.
        if (config != null) {
            if (config.getItems() != null) {
                Message message = Message.obtain();
                message.what = 11;
                message.obj = config.getItems();
                host.handler.sendMessage(message);
            }
        }
    }
}
