/*
 * Shows a share sheet for the app's download link and sends it to WeChat friend or circle, QQ,
 * QZone, Weibo or SMS. onCreate reads the share type and caller code from the intent and sets up
 * the static WeChat API. It then passes the launching intent to that API so a WeChat answer
 * reaches onResp, and builds the sheet. Each share method logs an analytics event and then hands
 * title, text, link and icon to the platform SDK. The WeChat send, the SMS return and any WeChat
 * response close the activity.
 */
package com.calbevex.assistivetouch.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsTracker;
import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.thirdshare.ShareAppIds;
import com.calbevex.assistivetouch.thirdshare.ShareGridAdapter;
import com.calbevex.assistivetouch.thirdshare.ShareUtils;
import com.calbevex.assistivetouch.thirdshare.WeiboShareManager;
import com.calbevex.assistivetouch.ui.NoScrollGridView21;
import com.calbevex.assistivetouch.ui.SuiCustomBottomBar;
import com.calbevex.simpletools.common.BaseActivity;
import com.statistics.agent.EventTracker;
import com.tencent.connect.auth.QQAuth;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    private static final String TAG;
    /**
     * Static, so it outlives a single launch. onCreate creates it, and every WeChat call uses it,
     * so no WeChat method may run before onCreate.
     */
    private static IWXAPI wxApi;
    Handler handler;
    Tencent tencent;
    private SuiCustomBottomBar bottomBar;
    /**
     * Caller code from the intent. 1 selects the coin title on the bottom bar.
     */
    private int fromWhere;
    private QQAuth qqAuth;
    QQShare qqShare;
    private ShareClickListener shareClickListener;
    /**
     * Defaults to 103, the only value for which the share methods fill in message content.
     */
    private int shareType;
    /**
     * onCreate sets it to false before reading it, so the grid-sheet layout is the one built and
     * onTouchEvent closes the activity.
     */
    private boolean translucent;
    
    static {
        TAG = WXEntryActivity.class.getSimpleName();
        WXEntryActivity.wxApi = null;
    }
    
    public WXEntryActivity() {
        super();
        this.shareType = 103;
        this.fromWhere = 1;
        this.translucent = false;
        this.shareClickListener = new ShareClickListener(this);
        this.handler = new Handler();
    }
    
    /**
     * Acts only for share type 103: it loads the bundled logo as a thumbnail and reads the link,
     * text and title strings. n is the WeChat scene, 0 from the friend path and 1 from the circle
     * path.
     */
    private void shareWebpage(final int n) {
        if (this.shareType == 103) {
            final AssetManager assets = this.getAssets();
            Bitmap decodeStream = null;
            try {
                decodeStream = BitmapFactory.decodeStream(assets.open("app_logo72.png"));
            }
            catch (IOException ex) {
                ex.printStackTrace();
            }
            final String string = this.getString(R.string.str_apkurl);
            final String string2 = this.getString(R.string.str_apksharecontent);
            final String string3 = this.getString(R.string.str_apksharetitle);
            // Scene 0 sends the title, with text plus link as the description. Any other scene
            // puts text plus link in the title and leaves the description empty.
            if (n == 0) {
                this.sendWebpage(n, decodeStream, string3, ShareUtils.truncateToBytes(string2 + string), string);
            }
            else {
                this.sendWebpage(n, decodeStream, ShareUtils.truncateToBytes(string2 + string), "", string);
            }
        }
    }
    
    /**
     * Builds a webpage message with a thumbnail, sends it through the static API and closes the
     * activity without waiting. WeChat's answer comes back through handleIntent and onResp.
     */
    private void sendWebpage(final int scene, final Bitmap bitmap, final String title, final String description, final String webpageUrl) {
        int n = 1;
        final WXMediaMessage wxMediaMessage = new WXMediaMessage();
        wxMediaMessage.title = title;
        final WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = webpageUrl;
        wxMediaMessage.mediaObject = mediaObject;
        wxMediaMessage.description = description;
        // Type 103 compresses the thumbnail as given. Other types first scale it down.
        if (this.shareType == 103) {
            wxMediaMessage.thumbData = ShareUtils.compressBitmap(bitmap, false);
        }
        else {
            final int height = bitmap.getHeight();
            final int width = bitmap.getWidth();
            Bitmap scaledBitmap = bitmap;
            // Shrink the thumbnail when either side exceeds 150 pixels
            if (height > 150 || width > 150) {
                int taller;
                if (bitmap.getHeight() > bitmap.getWidth()) {
                    taller = 1;
                }
                else {
                    taller = 0;
                }
                int n2;
                if (taller != 0) {
                    n2 = bitmap.getHeight();
                }
                else {
                    n2 = bitmap.getWidth();
                }
                // Example: a 600 by 300 bitmap is wider, so round = 4, the width becomes 150 and
                // the height 300 / 4 = 75.
                final int round = Math.round(n2 / 150.0f);
                int width2;
                if (taller != 0) {
                    width2 = width / round;
                }
                else {
                    width2 = 150;
                }
                int height2;
                if (taller != 0) {
                    height2 = 150;
                }
                else {
                    height2 = height / round;
                }
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, width2, height2, true);
            }
            wxMediaMessage.thumbData = ShareUtils.compressBitmap(scaledBitmap, true);
        }
        final SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time makes the transaction tag differ on each call.
        request.transaction = "imgtext" + System.currentTimeMillis();
        request.message = wxMediaMessage;
        int scene2;
        // Scene 0 passes through unchanged; any other value is sent as 1.
        if (scene == 0) {
            scene2 = 0;
        }
        else {
            scene2 = n;
        }
        request.scene = scene2;
        WXEntryActivity.wxApi.sendReq(request);
        this.finish();
    }
    
    /**
     * Launches the sheet with share type 103 and n as the caller code that onCreate reads into
     * fromWhere.
     */
    public static void start2(final Context context, final int n) {
        final Intent intent = new Intent(context, WXEntryActivity.class);
        intent.putExtra("shareType", 103);
        intent.putExtra("fromWhere", n);
        context.startActivity(intent);
    }
    
    /**
     * Checks that WeChat is installed and, when b is true, that it supports the API. On failure it
     * shows a long toast and returns false.
     */
    private boolean checkWxAvailable(final boolean b) {
        boolean b2 = true;
        if (!WXEntryActivity.wxApi.isWXAppInstalled()) {
            Toast.makeText(this, this.getResources().getString(R.string.str_share_uninstall_weixin), Toast.LENGTH_LONG).show();
            b2 = false;
        }
        else if (b) {
            if (!WXEntryActivity.wxApi.isWXAppSupportAPI()) {
                Toast.makeText(this, this.getResources().getString(R.string.str_share_weixin_low_version), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return b2;
    }
    
    public final void shareToWeixinFriend() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "weixinfriend");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "weixinfriend");
        if (this.checkWxAvailable(false)) {
            this.shareWebpage(0);
        }
    }
    
    public final void shareToWeixinCircle() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "weixincircle");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "weixincircle");
        // Circle sharing also checks API support, while friend sharing only checks that WeChat is
        // installed.
        if (this.checkWxAvailable(true)) {
            this.shareWebpage(1);
        }
    }
    
    /**
     * Sends to QQ on a background thread after logging the event. The bundle always carries the
     * app name and cflag 0. Title, link, summary and a saved local icon path are added only for
     * type 103.
     */
    public final void shareToQQFriend() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "QQfriend");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "QQfriend");
        final Bundle bundle = new Bundle();
        if (this.shareType == 103) {
            final String string = this.getString(R.string.str_apksharetitle);
            final String string2 = this.getString(R.string.str_apksharecontent);
            final String saveAppIcon = ShareUtils.saveAppIcon(this);
            final String string3 = this.getString(R.string.str_apkurl);
            bundle.putString("title", string);
            bundle.putString("targetUrl", string3);
            bundle.putString("summary", string2);
            bundle.putInt("req_type", 1);
            bundle.putString("imageLocalUrl", saveAppIcon);
        }
        bundle.putString("appName", this.getString(R.string.app_name));
        bundle.putInt("cflag", 0);
        // The auth object is created once per activity and reused, but a new share object is built
        // on every call.
        if (this.qqAuth == null) {
            this.qqAuth = QQAuth.createInstance(ShareAppIds.qqAppId, this);
        }
        this.qqShare = new QQShare(this, this.qqAuth.getQQToken());
        new Thread(new QqShareRunnable(this, this, bundle)).start();
    }
    
    /**
     * Same flow as QQ, but the link gets a timestamp query parameter so each shared URL differs.
     * The summary also includes the link, and the image is a list of remote URLs rather than a
     * local file.
     */
    public final void shareToQZone() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "QQspace");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "QQspace");
        final Bundle bundle = new Bundle();
        if (this.shareType == 103) {
            final String string = this.getString(R.string.str_apksharetitle);
            final String string2 = this.getString(R.string.str_apksharecontent);
            final String string3 = this.getString(R.string.str_apkurl);
            bundle.putString("title", string);
            bundle.putString("targetUrl", string3 + "?timestamp=" + System.currentTimeMillis());
            bundle.putString("summary", string2 + string3);
            bundle.putInt("req_type", 1);
            bundle.putStringArrayList("imageUrl", new ArrayList<String>(Arrays.asList("http://cdn.example/share/icon.png")));
        }
        bundle.putString("appName", this.getString(R.string.app_name));
        bundle.putInt("cflag", 0);
        // Kept in a field so onActivityResult can pass results on to it.
        this.tencent = Tencent.createInstance(ShareAppIds.qqAppId, this);
        new Thread(new QzoneShareRunnable(this, this, bundle)).start();
    }
    
    public final void shareToWeibo() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "sinaweibo");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "sinaweibo");
        // Text is built only for type 103. For any other type the Weibo manager receives null.
        String string = null;
        if (this.shareType != 102) {
            string = null;
            if (this.shareType != 101) {
                string = null;
                if (this.shareType == 103) {
                    string = this.getString(R.string.str_apksharecontent) + this.getString(R.string.str_apkurl);
                }
            }
        }
        WeiboShareManager.getInstance(this).authorizeAndShare(this, string, this.shareType);
    }
    
    public final void shareBySms() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("type", "message");
        AnalyticsTracker.trackEvent(this.getApplicationContext(), "share_app", hashMap);
        EventTracker.trackEvent(this, "share_app", "message");
        // Opens the messaging app with the text and link filled in. Request code 1000 lets
        // onActivityResult close this activity when it returns.
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("smsto:"));
        intent.putExtra("sms_body", this.getString(R.string.str_apksharecontent) + this.getString(R.string.str_apkurl));
        intent.setType("vnd.android-dir/mms-sms");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.startActivityForResult(intent, 1000);
    }
    
    @Override
    public void finish() {
        super.finish();
    }
    
    @Override
    protected void onActivityResult(final int n, final int n2, final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Every result goes to the Weibo manager and, once QZone sharing has created it, to the QQ
        // SDK, before the SMS check.
        WeiboShareManager.getInstance(this).onActivityResult(n, n2, intent);
        if (this.tencent != null) {
            this.tencent.onActivityResult(n, n2, intent);
        }
        if (n == 1000) {
            this.finish();
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        // Reset before the check, so the sheet theme is applied. The theme has to be set before
        // super.onCreate.
        this.translucent = false;
        if (this.translucent) {
            this.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        }
        else {
            this.setTheme(R.style.MMTheme_DataSheet);
        }
        super.onCreate(bundle);
        this.shareType = this.getIntent().getIntExtra("shareType", 103);
        this.fromWhere = this.getIntent().getIntExtra("fromWhere", 1);
        // Created only once per process, with the first activity as its context, and registered
        // again on every launch.
        if (WXEntryActivity.wxApi == null) {
            WXEntryActivity.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        }
        WXEntryActivity.wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Lets the WeChat API deliver any response carried by the launching intent to onReq or
        // onResp.
        WXEntryActivity.wxApi.handleIntent(this.getIntent(), this);
        if (!this.translucent) {
            final LinearLayout linearLayout = (LinearLayout)View.inflate(this, R.layout.activity_share_alert, null);
            // A very large minimum width makes the sheet span the screen width.
            linearLayout.setMinimumWidth(10000);
            final WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            attributes.x = 0;
            // Gravity 80 is Gravity.BOTTOM, so the window sits at the bottom of the screen.
            attributes.y = -1000;
            attributes.gravity = 80;
            this.onWindowAttributesChanged(attributes);
            this.setContentView(linearLayout);
            final NoScrollGridView21 noScrollGridView21 = (NoScrollGridView21)linearLayout.findViewById(R.id.content_list);
            ((TextView)linearLayout.findViewById(R.id.share_title)).setText(this.getResources().getString(R.string.share));
            final String[] stringArray = this.getResources().getStringArray(R.array.share_plats_icon);
            final String[] stringArray2 = this.getResources().getStringArray(R.array.share_plats_name);
            // 255 keeps the sheet background fully opaque.
            linearLayout.findViewById(R.id.lay_share_alert).getBackground().setAlpha(255);
            // The icon and name arrays feed the grid in matching order.
            noScrollGridView21.setAdapter(new ShareGridAdapter(this, stringArray, stringArray2));
            noScrollGridView21.setOnItemClickListener(new ShareItemClickListener(this));
            return;
        }
        // Bottom-bar layout: one listener handles the bar buttons and all six share tiles.
        this.setContentView(R.layout.activity_app_only_share);
        (this.bottomBar = (SuiCustomBottomBar)this.findViewById(R.id.bottom_app_only_share)).setButtonsClickListener(this.shareClickListener);
        // Caller code 1 shows the coin title; any other code shows the plain share title.
        if (this.fromWhere == 1) {
            this.bottomBar.setTitle(R.string.str_get_coin);
        }
        else {
            this.bottomBar.setTitle(R.string.share);
        }
        this.findViewById(R.id.lay_weixin_share).setOnClickListener(this.shareClickListener);
        this.findViewById(R.id.lay_pengyouquan_share).setOnClickListener(this.shareClickListener);
        this.findViewById(R.id.lay_qq_friend_share).setOnClickListener(this.shareClickListener);
        this.findViewById(R.id.lay_qq_space_share).setOnClickListener(this.shareClickListener);
        this.findViewById(R.id.lay_xinlang_weibo_share).setOnClickListener(this.shareClickListener);
        this.findViewById(R.id.lay_message_share).setOnClickListener(this.shareClickListener);
    }
    
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        // Needed when the activity is already running and WeChat delivers its answer in a new
        // intent.
        WXEntryActivity.wxApi.handleIntent(intent, this);
    }
    
    @Override
    public void onReq(final BaseReq baseReq) {
        baseReq.getType();
    }
    
    /**
     * Maps the WeChat result code to a toast: 0 success, -2 cancelled, -4 authentication failure,
     * anything else unknown. It then closes the activity.
     */
    @Override
    public void onResp(final BaseResp baseResp) {
        String s = null;
        switch (baseResp.errCode) {
            default: {
                s = this.getResources().getString(R.string.str_share_unknown_error);
                break;
            }
            case 0: {
                s = this.getResources().getString(R.string.str_only_share_success);
                break;
            }
            case -2: {
                s = this.getResources().getString(R.string.str_share_cancel);
                break;
            }
            case -4: {
                s = this.getResources().getString(R.string.str_share_authentication_fail);
                break;
            }
        }
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
        this.finish();
    }
    
    @Override
    protected void onRestoreInstanceState(final Bundle bundle) {
        super.onRestoreInstanceState(bundle);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        // While translucent, touches are left unhandled. Otherwise any touch that no view
        // consumed, such as one outside the sheet, closes the activity.
        if (this.translucent) {
            return false;
        }
        this.finish();
        return true;
    }
}
