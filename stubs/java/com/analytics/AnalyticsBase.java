/*
 * Every call appends a line to a static list in memory and returns, and no data is sent anywhere,
 * which differs from the analytics SDKs it imitates. The only values handed back are the channel
 * from the app's meta-data and a random device id kept in this stub's own shared preferences.
 */
package com.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the analytics SDKs the app reports to (a Umeng-style agent and a self-hosted
 * stats agent, under many package names). Every name extends this class, which holds the
 * members the app calls. Each call is recorded in a list kept in memory; nothing is sent.
 */
public class AnalyticsBase {

    private static final List<String> RECORDED = new ArrayList<String>();

    protected AnalyticsBase() {
    }

    /** Adds one line, the call's name and arguments, to the record. */
    protected static void record(String call, Object... args) {
        StringBuilder line = new StringBuilder(call);
        for (Object arg : args) {
            line.append(' ').append(arg);
        }
        synchronized (RECORDED) {
            RECORDED.add(line.toString());
        }
    }

    /** The calls recorded so far, oldest first. */
    public static List<String> recorded() {
        synchronized (RECORDED) {
            return new ArrayList<String>(RECORDED);
        }
    }

    // Set-up and sessions

    public static void init() {
        record("init");
    }

    public static void init(Context context) {
        record("init");
    }

    public static void start() {
        record("start");
    }

    public static void enable() {
        record("enable");
    }

    public static void enableDebug() {
        record("enableDebug");
    }

    public static void setServerUrl(String url) {
        record("setServerUrl", url);
    }

    public static void setChannel(Context context, String channel) {
        record("setChannel", channel);
    }

    public static void attach(Context context) {
        record("attach");
    }

    public static void enableReporting(Context context) {
        record("enableReporting");
    }

    public static void startSession(Context context) {
        record("startSession");
    }

    public static void endSession(Context context) {
        record("endSession");
    }

    public static void onLaunch(Context context) {
        record("onLaunch");
    }

    public static void upload(Context context) {
        record("upload");
    }

    public static void logPageView(Context context) {
        record("logPageView");
    }

    public static void onActivityCreate(Context context) {
        record("onActivityCreate");
    }

    public static void onActivityPause(Context context) {
        record("onActivityPause");
    }

    public static void onActivityResume(Context context) {
        record("onActivityResume");
    }

    public static void onPause(Context context) {
        record("onPause");
    }

    public static void onResume(Context context) {
        record("onResume");
    }

    public static void onPanelShow(Context context) {
        record("onPanelShow");
    }

    public static void onPanelHide(Context context) {
        record("onPanelHide");
    }

    // Events

    public static void onEvent(Context context, String id) {
        record("event", id);
    }

    public static void onEvent(Context context, String id, String label) {
        record("event", id, label);
    }

    public static void onEvent(Context context, String id, Map<String, ?> params) {
        record("event", id, params);
    }

    public static void onEventWithLabel(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    public static void onEventWithParams(Context context, String id, Map<String, ?> params) {
        onEvent(context, id, params);
    }

    public static void logEvent(Context context, String id) {
        onEvent(context, id);
    }

    public static void logEvent(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    public static void logEvent(Context context, String id, Map<String, ?> params) {
        onEvent(context, id, params);
    }

    public static void trackEvent(Context context, String id) {
        onEvent(context, id);
    }

    public static void trackEvent(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    public static void trackEvent(Context context, String id, Map<String, ?> params) {
        onEvent(context, id, params);
    }

    public static void trackEventWithParams(Context context, String id, Map<String, ?> params) {
        onEvent(context, id, params);
    }

    public static void trackEventWithLabel(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    public static void trackLabeledEvent(Context context, String id, String label) {
        onEvent(context, id, label);
    }

    public static void trackClick(Context context, String id) {
        onEvent(context, id);
    }

    public static void trackScreen(Context context, String screen) {
        record("screen", screen);
    }

    public static void sendEvent(Context context, String id) {
        onEvent(context, id);
    }

    public static void countEvent(Context context, String id) {
        onEvent(context, id);
    }

    public static void putValue(Context context, String key, String value) {
        record("value", key, value);
    }

    // Errors

    public static void reportError(Context context, Throwable error) {
        record("error", error);
    }

    public static void reportError(Context context, String message) {
        record("error", message);
    }

    public static void reportException(Context context, Throwable error) {
        reportError(context, error);
    }

    public static void trackException(Context context, Throwable error) {
        reportError(context, error);
    }

    public static void logError(Context context, String message) {
        reportError(context, message);
    }

    public static void trackError(Context context, String message) {
        reportError(context, message);
    }

    public static void logMessage(Context context, String message) {
        reportError(context, message);
    }

    // Device facts the app reads back

    /** The UMENG_CHANNEL meta-data of the application, or null when it has none. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannelCode(Context context) {
        return getChannel(context);
    }

    /** A random id made on this device the first time it is asked for, then kept. */
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("analytics_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).commit();
        }
        return id;
    }
}
