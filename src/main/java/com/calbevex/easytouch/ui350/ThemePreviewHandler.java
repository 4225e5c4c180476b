/*
 * Processes messages for the theme preview activity and acts only on what 10005, which carries a
 * theme id in msg.obj. It marks that theme as in use, then asks FiveStarPrompter whether to prompt
 * for the new theme. When it should, it logs a pop_praisebox event with type theme to both
 * AnalyticsTracker and EventTracker.
 */
package com.calbevex.easytouch.ui350;

import android.os.Handler;
import android.os.Message;

import com.analytics.sdk.AnalyticsTracker;
import com.tracking.sdk.EventTracker;
import com.calbevex.assistivetouch.theme.FiveStarPrompter;

import java.util.HashMap;

final class ThemePreviewHandler extends Handler {

    final ThemePreviewActivity activity;

    ThemePreviewHandler(ThemePreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Messages with any other what value are ignored.
     */
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 10005:
                String themeId = (String) msg.obj;
                ThemePreviewActivity.markThemeUsing(this.activity, themeId);
                FiveStarPrompter prompter = new FiveStarPrompter(
                        this.activity.context);
                if (prompter.promptOnNewTheme(themeId)) {
                    HashMap<String, String> classifyInfo = new HashMap<String, String>();
                    classifyInfo.put("type", "theme");
                    AnalyticsTracker.onEvent(this.activity.context, "pop_praisebox",
                            classifyInfo);
                    EventTracker.onEvent(this.activity.context, "pop_praisebox",
                            "theme");
                }
                break;
        }
    }
}
