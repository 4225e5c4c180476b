/*
 * Handler for ThemeAsyncTask messages. what 1 passes the message's first data element to
 * ThemeAsyncTask.finish for its task, and what 2 calls onProgressUpdate; other codes are ignored.
 */
package com.calbevex.assistivetouch.theme;

import android.os.Handler;
import android.os.Message;

@SuppressWarnings({
        "rawtypes", "unchecked"
})
final class TaskHandler extends Handler {

    @Override
    @SuppressWarnings("unchecked")
    public final void handleMessage(Message msg) {
        TaskMessage result;
        // msg.obj must be a TaskMessage, or this cast throws.
        result = (TaskMessage) msg.obj;
        switch (msg.what) {
            case 1:
                // There is only one result
                ThemeAsyncTask.finish(result.task, result.data[0]);
                break;
            case 2:
                ThemeAsyncTask.onProgressUpdate();
                break;
        }
    }
}
