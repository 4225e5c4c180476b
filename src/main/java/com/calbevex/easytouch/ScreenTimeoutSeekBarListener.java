/*
 * Maps the timeout seek bar to the system screen-off timeout. When the user moves the bar, the
 * step becomes milliseconds by doubling 15 s once per step, is written to screen_off_timeout, and
 * is shown in the panel label as seconds or minutes. Any change or touch start restarts the 30 s
 * panel timeout.
 */
package com.calbevex.easytouch;

import android.content.Context;
import android.provider.Settings;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calbevex.assistivetouch.R;

final class ScreenTimeoutSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
                                        boolean fromUser) {
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
        int timeoutProgress = 15000;
        int pg = seekBar.getProgress();
        // Only user moves are written, so setting the progress from code leaves the system setting
        // and the label unchanged.
        if (fromUser) {
            int i = 0;
            // The loop doubles the value pg times before writing it. Step 0 gives 15000 ms, step 1
            // gives 30000, step 2 gives 60000, and step 3 gives 120000, which is shown as 2
            // minutes.
            for (; ; ) {
                if (i >= pg) {
                    Context applicationContext = service.getApplicationContext();
                    // Writing a system setting can throw, for example without the write-settings
                    // permission. The failure is only printed, and the label is still updated.
                    try {
                        Settings.System.putInt(applicationContext.getContentResolver(),
                                "screen_off_timeout", timeoutProgress);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String str = timeoutLabel(service, timeoutProgress);
                    TextView stv = (TextView) service.mainPanelView
                            .findViewById(R.id.tv_screen_timeout);
                    stv.setText(str);
                    int rgb = service.resourceHelper
                            .readThemeColor(service, "values", "stylecolors", "color_icon_text", R.color.color_show_text);
                    stv.setTextColor(rgb);
                    break;
                }
                timeoutProgress *= 2;
                i++;
            }
        }
    }

    /**
     * The label of a timeout in ms: under a minute shows whole seconds, else whole minutes, so 15 s
     * and 30 s stay readable.
     */
    static String timeoutLabel(Context context, int timeout) {
        if (timeout < 60000) {
            return context.getString(R.string.screen_timeout_second,
                    new Object[]{Integer.valueOf(timeout / 1000)});
        }
        // Integer division drops the remainder, so 90000 ms shows as 1 minute.
        return context.getString(R.string.screen_timeout_minutes,
                new Object[]{Integer.valueOf(timeout / 60000)});
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekbar) {
        service.handler.removeMessages(15);
        service.handler.sendEmptyMessageDelayed(15, 30000);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekbar) {
    }

    ScreenTimeoutSeekBarListener(EasyTouchService service) {
        this.service = service;
    }

    private final EasyTouchService service;
}
