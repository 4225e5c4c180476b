/*
 * Decides when to show the five-star rating screen and keeps all of its state in the sp_fivestar
 * preferences. Each prompt method handles one kind of trigger: the access flag, a named key or a
 * new theme name. Each one does nothing once commentAction is 2. A method uses a three-day period
 * when commentAction is 1 or the last trigger was of the same type, and a one-day period
 * otherwise. An eligible call marks its trigger as used and records its type and the current time,
 * whether or not the screen was shown, so every trigger is considered only once.
 */
package com.calbevex.assistivetouch.theme;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ui350.FiveStarGoodCommentActivity;

public class FiveStarPrompter {
    private final static String TAG = FiveStarPrompter.class.getSimpleName();

    private Context context;

    public FiveStarPrompter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 when the value was never set. The prompt methods treat 2 as "never prompt again"
     * and 1 as "always use the three-day period".
     */
    public static int getCommentAction(Context ctx) {
        return ctx.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                .getInt("commentAction", 0);
    }

    /**
     * The value is written with commit, so it is stored before this method returns.
     */
    public static void setCommentAction(Context ctx, int i) {
        ctx.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE).edit()
                .putInt("commentAction", i).commit();
    }

    /**
     * Returns true once intervalTime has passed since the stored tiggerTime. Example with a
     * one-day period and a stored time T: at T+25h the test T+24h > now is false, so the prompt is
     * due; at T+2h the method returns false.
     */
    private static boolean isDue(Context ctx, long intervalTime, long duringTime) {
        boolean isDue = false;
        SharedPreferences sp = ctx
                .getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE);
        long tiggerTime = sp.getLong("tiggerTime", -1);
        // With no stored time, the first call counts as due at once and stores duringTime. The
        // callers shown pass the current time and then rewrite it through recordTriggerTime.
        if (tiggerTime == -1 && duringTime > 0) {
            sp.edit().putLong("tiggerTime", duringTime).commit();
        } else if (tiggerTime + intervalTime > System.currentTimeMillis()) {
            // 如果没到期，则提前返回
            return isDue;
        }

        // 代码执行到这里，说明以及到期
        isDue = true;
        return isDue;
    }

    /**
     * Trigger types in use are 1 for a new theme, 2 for promptOnKeyAlt, 3 for promptOnKey and 4
     * for the access flag; the value is 0 when never set.
     */
    private static int getLastTriggerType(Context ctx) {
        return ctx.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                .getInt("lastTrigerType", 0);
    }

    private static void setLastTriggerType(Context ctx, int i) {
        ctx.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE).edit()
                .putInt("lastTrigerType", i).commit();
    }

    /**
     * Stamps the current time, and isDue measures the next period from this stamp.
     */
    private static void recordTriggerTime(Context ctx) {
        ctx.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE).edit()
                .putLong("tiggerTime", System.currentTimeMillis()).commit();
    }

    /**
     * Works only while AccessFlag is 0 and commentAction is not 2. The flag is then set to 1 even
     * if the period has not passed, so this trigger is used up by its first eligible call. Returns
     * whether the rating screen was shown.
     */
    public boolean promptOnAccessFlag() {
        boolean result = false;
        int accessFlag = context.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                .getInt("AccessFlag", 0);

        int commentAction = getCommentAction(context);
        if (commentAction != 2
                && accessFlag == 0) {
            int lastTrigerType = getLastTriggerType(context);
            // Example: if the last prompt came from a theme (type 1) and commentAction is 0, the
            // one-day period of 86400000 ms applies, so a call made two days later is due.
            if (commentAction == 1 || lastTrigerType == 4) {
                // 3天一周期
                if (isDue(context, 259200000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity
                            .show5(
                                    context,
                                    4);
                    result = true;
                }
            } else {
                // 1天一周期
                if (isDue(context, 86400000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity
                            .show5(
                                    context,
                                    4);
                    result = true;
                }
            }
            // These writes run whether or not the screen was shown, so every eligible call
            // restarts the period from now.
            setLastTriggerType(context, 4);
            recordTriggerTime(context);
            context.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                    .edit().putInt("AccessFlag", 1).commit();
        }
        return result;
    }

    /**
     * Same scheme as promptOnAccessFlag, but the once-only flag is the caller's own preference
     * key, so each distinct key fires once. Repeats of trigger type 3 use the three-day period.
     */
    public boolean promptOnKey(String key) {
        boolean result = false;
        int returnAlreadyUsed = context.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                .getInt(key, 0);

        int commentAction = getCommentAction(context);
        if (commentAction != 2
                && returnAlreadyUsed == 0) { // 检查5星好评
            int lastTrigerType = getLastTriggerType(context);
            if (commentAction == 1 || lastTrigerType == 3) {
                // 3天一周期
                if (isDue(context, 259200000L,
                        System.currentTimeMillis())) {
                    // For root_return, the floating touch is closed by broadcast before the rating
                    // screen opens.
                    if (key.equals("root_return")) { // 第一次使用Root返回
                        Intent intent = new Intent();
                        intent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                        context.sendBroadcast(intent);
                    }
                    FiveStarGoodCommentActivity.show5(context, 3);
                    result = true;
                }
            } else {
                // 1天一周期
                if (isDue(context, 86400000L,
                        System.currentTimeMillis())) {
                    if (key.equals("root_return")) { // 第一次使用Root返回
                        Intent intent = new Intent();
                        intent.setAction(EasyTouchService.CLOSE_TOUCH_ACTION);
                        context.sendBroadcast(intent);
                    }
                    FiveStarGoodCommentActivity.show5(context, 3);
                    result = true;
                }
            }
            setLastTriggerType(context, 3);
            recordTriggerTime(context);
            // Marks this key as used, so later calls with the same key return false at once.
            context.getSharedPreferences("sp_fivestar",
                    Context.MODE_PRIVATE).edit()
                    .putInt(key, 1).commit();
        }
        return result;
    }

    /**
     * Same as promptOnKey but with trigger type 2 and no close broadcast. It reads and writes the
     * same per-key flags, so a key already used by promptOnKey also counts as used here.
     */
    public boolean promptOnKeyAlt(String key) {
        boolean result = false;
        int returnAlreadyUsed = context.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE)
                .getInt(key, 0);

        int commentAction = getCommentAction(context);
        if (commentAction != 2
                && returnAlreadyUsed == 0) { // 检查5星好评
            int lastTrigerType = getLastTriggerType(context);
            if (commentAction == 1
                    || lastTrigerType == 2) {
                // 3天一周期
                if (isDue(context, 259200000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity.show5(context, 2);
                    result = true;
                }
            } else {
                if (isDue(context, 86400000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity.show5(context, 2);
                    result = true;
                }
            }

            setLastTriggerType(context, 2);
            recordTriggerTime(context);
            context.getSharedPreferences("sp_fivestar", Context.MODE_PRIVATE).edit()
                    .putInt(key, 1).commit();
        }
        return result;
    }

    /**
     * Fires once per theme name. Used names are kept as a comma-joined list under
     * everUsedThemeName.
     */
    public boolean promptOnNewTheme(String tName) {
        boolean result = false;
        String everUsedThemeNames = context.getSharedPreferences("sp_fivestar",
                Context.MODE_PRIVATE).getString("everUsedThemeName", "");
        // While the stored list is empty it splits into a single empty string, so an empty tName
        // matches it and is treated as already used.
        String[] array = everUsedThemeNames.split("\\,");
        boolean alreadyUsed = false;
        for (String every : array) {
            if (tName.equals(every)) {
                alreadyUsed = true;
                break;
            }
        }
        int commentAction = getCommentAction(context);
        if (commentAction != 2
                && !alreadyUsed) { // 检查5星好评
            int lastTrigerType = getLastTriggerType(context);
            if (commentAction == 1
                    || lastTrigerType == 1) {
                // 3天一周期
                if (isDue(context, 259200000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity.show5(context, 1);
                    result = true;
                }
            } else {
                if (isDue(context, 86400000L,
                        System.currentTimeMillis())) {
                    FiveStarGoodCommentActivity.show5(context, 1);
                    result = true;
                }
            }

            setLastTriggerType(context, 1);
            recordTriggerTime(context);
            SharedPreferences preferences = context.getSharedPreferences(
                    "sp_fivestar", Context.MODE_PRIVATE);
            // The first time the list is written it starts with the package name; a first theme
            // named Blue is stored as "packageName,Blue".
            String def = context.getPackageName();
            String everThemes = preferences.getString("everUsedThemeName", def);
            // An empty name is never added to the list.
            if (!TextUtils.isEmpty(tName)) {
                everThemes += "," + tName;
                preferences.edit().putString("everUsedThemeName", everThemes).commit();
            }
        }
        return result;
    }

}
