/*
 * Handler that ends the process on two message codes. For BATTERY_SAVER_EXIT it exits only if the
 * app is in the background, first unbinding BaseApplication's service connection through
 * ExitManager.application; otherwise it checks again in 10 seconds, removing any pending copy so
 * at most one is queued. RUNTIME_EXIT exits at once. Messages run on the looper of the thread that
 * created the handler.
 */
package com.calbevex.simpletools.common.util;

import android.os.Handler;
import android.os.Message;

import com.calbevex.simpletools.common.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;

final class ExitHandler extends Handler {

    public static final int BATTERY_SAVER_EXIT = 100001;
    public static final int RUNTIME_EXIT = 100002;

    ExitHandler() {
    }

    /**
     * Is this app display in background ?
     *
     * @return Is this app display in background or not.
     */
    private static boolean isInBackground() {
        BufferedReader in = null;
        boolean flag = true;
        try {
            in = new BufferedReader(new FileReader("/proc/self/oom_adj"));
            String s = in.readLine();
            in.close();
            // An oom_adj of 0 or below counts as foreground. A missing file or an unparsable line
            // leaves flag true, so such errors count as background.
            if (Integer.parseInt(s) <= 0) {
                flag = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (in != null) {
            try {
                in.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case BATTERY_SAVER_EXIT:
                if (isInBackground()) {
                    if (ExitManager.application != null
                            && BaseApplication.getServiceConnection() != null) {
                        try {
                            ExitManager.application.unbindService(BaseApplication.getServiceConnection());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    System.runFinalization();
                    System.exit(0);
                } else {
                    removeMessages(BATTERY_SAVER_EXIT);
                    sendEmptyMessageDelayed(BATTERY_SAVER_EXIT, 10 * 1000L);
                }
                break;
            case RUNTIME_EXIT:
                removeMessages(RUNTIME_EXIT);
                System.runFinalization();
                System.exit(0);
                break;
        }
    }

}
