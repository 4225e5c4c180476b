package com.calbevex.assistivetouch.bean;

/**
 * A push message: what the notification shows and what tapping it does. action is "go_app",
 * "go_activity" (activityName), "go_url" (url) or "go_custom" (customTarget, a JSON object with a
 * "market" package or a "pushtheme" theme).
 */
public final class PushMessage {
    public String msgId;
    public String title;
    public String content;
    public String action;
    public String activityName;
    public String url;
    /**
     * Raw JSON text; read only when action is "go_custom".
     */
    public String customTarget;
    public String imageUrl;
    public String smallIcon;
}
