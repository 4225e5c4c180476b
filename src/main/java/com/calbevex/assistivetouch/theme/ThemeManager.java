/*
 * Loads colours, corner radii and images for the app's UI from the active theme. A theme is a
 * folder of resource files: selector XML, colour XML and image files. Its name is kept in the
 * theme_package_name preference, and when that name equals the app's own package the built-in
 * resources are used instead. For any other theme, each lookup first tries a private copy under
 * the app's files directory and otherwise the shared theme root picked by getThemeDir. XML is
 * parsed with XmlPullParser, and decoded bitmaps are cached by path in one BitmapCache owned by
 * the singleton. The public set* methods build a drawable on the calling thread, post the view
 * change to the main looper, and fall back to built-in resources on any exception; the class also
 * creates, copies and deletes user themes, launches tool apps, keeps paid and failed theme lists
 * in SharedPreferences, and fetches theme lists from a server.
 */
package com.calbevex.assistivetouch.theme;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.bean.ShortcutInfo;
import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.BitmapCache;
import com.calbevex.assistivetouch.helper.DisplayUtils;
import com.calbevex.assistivetouch.helper.Md5Util;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.helper.StorageHelper;
import com.calbevex.assistivetouch.network.ThemeApi;
import com.calbevex.assistivetouch.ui.AppSelectDialog;
import com.calbevex.assistivetouch.ui.ThemeShopFragment;
import com.calbevex.easytouch.Application;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.easytouch.ui350.MyThemeActivity;
import com.calbevex.easytouch.ui350.ThemeShopActivity.TabInfo;
import com.calbevex.simpletools.common.pref.PrefHelper;
import com.calbevex.simpletools.common.util.StringUtil;
import com.http.client.request.RequestParams;
import com.crashreport.core.AnalyticsTracker;
import com.stats.agent.EventTracker;
import com.stats.agent.device.DeviceIdHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 主题操作
 */
public class ThemeManager {

    private static final String TAG = ThemeManager.class.getSimpleName();

    /**
     * Created lazily by getInstance and set back to null by release; the instance methods depend
     * on it for the shared bitmap cache and the main-thread handler.
     */
    private static ThemeManager sharedInstance = null;

    /**
     * Primary shared theme root on external storage. It ends in a slash because callers build
     * paths as getThemeDir()+name with no separator of their own.
     */
    public static String themeDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/easytouch_theme/";

    /**
     * Name of the SharedPreferences file that holds the backup flags, the backed-up paid list and
     * the failed-upload list; the static helpers below use the same literal "theme_bak" directly.
     */
    public final String themeBakName = "theme_bak";

    /**
     * Name of the SharedPreferences file that holds the paid list and the first-load flag; the
     * static helpers spell the literal out as well.
     */
    public final String paidThemeConfigName = "config_paid_theme";

    /**
     * Last-resort theme root, used when external storage is not mounted or neither external folder
     * can be created; it sits inside this app's private data folder.
     */
    private static String internalThemeDir = "/data/data/"+ Application.getInstance().getPackageName()+ "/files/";

    /**
     * Second external candidate, built from the first segment of the external-storage path. For
     * example "/storage/emulated/0" splits into "", "storage", "emulated" and "0", so this becomes
     * "/storage/sdcard1/easytouch_theme/".
     */
    public static String altThemeDir = "/" + Environment.getExternalStorageDirectory().getAbsolutePath().split("/")[1] + "/sdcard1"
            + "/easytouch_theme/";
    
    /**
     * Holds whichever root the latest getThemeDir call chose; only getThemeDir writes it.
     */
    private static String currentThemeDir = "";
    
    private static String pendingThemeDir = "";
    

    /**
     * Shared by all instance loaders. Keys are file paths or package-qualified names, so each
     * source image is decoded once until clearBitmapCache or release empties the cache.
     */
    BitmapCache bitmapCache = null;

    /**
     * Creates the singleton on first use. After release has cleared it, the next call builds a
     * fresh instance with an empty cache.
     */
    public static ThemeManager getInstance() {
        if(sharedInstance == null) {
            sharedInstance = new ThemeManager();
        }
        return sharedInstance;
    }
    
    private ThemeManager() {
        bitmapCache = new BitmapCache();
    }
    
    /**
     * Bound to the main looper, so the post* helpers work from worker threads while the view
     * changes themselves run on the UI thread, as Android requires.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 1.75 gives 17.5
     * + 0.5 = 18.
     */
    public static int dpToPx(Context c, float dp) {
        float scale = c.getResources().getDisplayMetrics().density;

        return (int) (0.5f + dp * scale);
    }

    /**
     * Reads an <integer> whose first attribute equals field from <root>/<current
     * theme>/<theme_package_name>/<theme_name>; theme_name must already carry its extension. A
     * missing file or entry yields the R.integer.mainpanle_app_corner value, and a non-numeric
     * entry makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public static int readCornerRadius(Context c,String theme_package_name,String theme_name, String field) {
        // The private copy made when a theme is applied takes precedence over the shared folder;
        // whether this folder exists decides which root every path below is built on.
        File file = new File(c.getFilesDir().toString()+File.separator+getCurrentThemePackage(c));

        int corner;

        if (file.exists() && file.isDirectory()) {
            String valueResult = readIntegerValue(c.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(c) + File.separator + theme_package_name + File.separator
                    + theme_name, field);
            if (valueResult != null && valueResult != "")
                corner = Integer.parseInt(valueResult);
            else
                corner = c.getResources().getInteger(R.integer.mainpanle_app_corner);
        } else {
            // Shared-folder path, used when the current theme has no private copy.
            String valueResult = readIntegerValue(getThemeDir()+getCurrentThemePackage(c)+"/"+theme_package_name+"/"+theme_name, field);
    
            if (valueResult != null && valueResult != "")
                corner = Integer.parseInt(valueResult);
            else
                corner = c.getResources().getInteger(R.integer.mainpanle_app_corner);
        }
        return corner;
    }

    private static int resolvePressedColor(Context context, String theme_package_name,
            String theme_name, String pressed_package_name, String select_name, String color_name, int state)
            throws Exception {
        int themeColor = 0;
        File file = new File(context.getFilesDir().toString() + File.separator
                + getCurrentThemePackage(context));
        if (file.exists() && file.isDirectory()) {
            String result = parsePressedColorXml(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_name, context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + pressed_package_name + File.separator
                    + select_name, state);

            // The second colour file is tried only when the first gives nothing, so a name defined
            // in both is resolved from select_name.
            if (result == null || result == "") {
                result = parsePressedColorXml(context.getFilesDir().toString() + File.separator
                        + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                        + theme_name, context.getFilesDir().toString() + File.separator
                        + getCurrentThemePackage(context) + File.separator + pressed_package_name + File.separator
                        + color_name, state);
            }

            if (result != null && result != "") {
                // Keeps the last six hex digits. "#FF112233" has the prefix "#FF" replaced by "0x"
                // to give "0x112233", and substring(2) parses to 0x112233; for "#112233" the
                // prefix is just "#". The result is that RGB number added to the R.color.black
                // resource value.
                if (result.length() >= 6) {
                    result = result.replace(result.substring(0, result.length() - 6), "0x");
                    int blackColor = context.getResources().getColor(R.color.black);
                    String color_s = result.substring(2);
                    int color_i = Integer.parseInt(color_s, 16);
                    themeColor = blackColor + color_i;
                } else if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            } else {
                if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            }
        } else {
            // Same two-file lookup and conversion as above, but rooted at getThemeDir() because
            // there is no private copy.
            String result = parsePressedColorXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_name,
                    getThemeDir()+getCurrentThemePackage(context)+"/"+pressed_package_name+"/"+select_name, state);

            if (result == null || result == "") {
                result = parsePressedColorXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_name,
                        getThemeDir()+getCurrentThemePackage(context)+"/"+pressed_package_name+"/"+color_name, state);
            }

            if (result != null && result != "") {
                if (result.length() >= 6) {
                    result = result.replace(result.substring(0, result.length() - 6), "0x");
                    int blackColor = context.getResources().getColor(R.color.black);
                    String color_s = result.substring(2);
                    int color_i = Integer.parseInt(color_s, 16);
                    themeColor = blackColor + color_i;
                } else if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            } else {
                if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            }
        }
        return themeColor;
    }

    /**
     * Builds a pressed/unpressed ColorStateList. The built-in theme uses the app colour resource
     * named theme_xml_name. Other themes call resolvePressedColor for states 0 and 1, adding
     * ".xml" to each file name. Any exception is sent to both trackers and the built-in list is
     * returned.
     */
    public static ColorStateList getThemeColorStateList(Context context, String theme_package_name,
            String theme_xml_name, String pressed_package_name, String select_name, String color_name) {
        ColorStateList bgColor;
        if (context.getPackageName().equals(getCurrentThemePackage(context))) {
            Resources myOwnResources = context.getResources();
            bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color",
                    context.getPackageName()));
        } else {
            try {
                // A negative attribute id in a state spec means the state is absent, so these two
                // specs cover the pressed and unpressed cases without overlap.
                int[] currentStateSet = new int[] { android.R.attr.state_pressed };
                int[] themeStateSet = new int[] { -android.R.attr.state_pressed };

                int currentthemeColor = resolvePressedColor(context, theme_package_name, theme_xml_name + ".xml",
                        pressed_package_name, select_name + ".xml", color_name + ".xml", 0);
                int themethemeColor = resolvePressedColor(context, theme_package_name, theme_xml_name + ".xml",
                        pressed_package_name, select_name + ".xml", color_name + ".xml", 1);

                // Only when both states report the -100 marker does the list fall back to the
                // app's own colour resource.
                if (currentthemeColor == -100 && themethemeColor == -100) {
                    Resources myOwnResources = context.getResources();
                    bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color",
                            context.getPackageName()));
                } else {
                    bgColor = new ColorStateList(new int[][] { currentStateSet, themeStateSet }, new int[] {
                            currentthemeColor, themethemeColor });
                }
            } catch (Exception e) {
                AnalyticsTracker.reportError(context, e);
                EventTracker.reportError(context, e.getMessage());
                Resources myOwnResources = context.getResources();
                bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color",
                        context.getPackageName()));
            }
        }
        return bgColor;
    }

    /**
     * Gives every passed view the same themed text colour. The built-in theme uses the app colour
     * color_icon_text. Other themes resolve only the unpressed colour (state 1) and use it for
     * both specs, so the text does not change colour when pressed.
     */
    public static void setTextColors(Context context, String theme_package_name, String theme_xml_name,
            String pressed_package_name, String select_name, String color_name, TextView... views) {
        if (context.getPackageName().equals(getCurrentThemePackage(context))) {
            Resources myOwnResources = context.getResources();
            for (int i = 0; i < views.length; i++) {
                views[i].setTextColor(myOwnResources.getColor(myOwnResources.getIdentifier("color_icon_text", "color",
                        context.getPackageName())));
            }
        } else {
            try {
                int[] currentStateSet = new int[] { android.R.attr.state_pressed };
                int[] themeStateSet = new int[] { -android.R.attr.state_pressed };

                int themethemeColor = resolvePressedColor(context, theme_package_name, theme_xml_name + ".xml",
                        pressed_package_name, select_name + ".xml", color_name + ".xml", 1);

                // -100 marks a user theme derived from this app that has no colour of its own, so
                // built-in text colours apply.
                if (themethemeColor == -100) {
                    Resources myOwnResources = context.getResources();
                    for (int i = 0; i < views.length; i++) {
                        views[i].setTextColor(myOwnResources.getColor(myOwnResources.getIdentifier("color_icon_text",
                                "color", context.getPackageName())));
                    }
                } else {
                    ColorStateList textColor = new ColorStateList(new int[][] { currentStateSet, themeStateSet },
                            new int[] { themethemeColor, themethemeColor });
                    for (int i = 0; i < views.length; i++) {
                        views[i].setTextColor(textColor);
                    }
                }
            } catch (Exception e) {
                AnalyticsTracker.reportError(context, e);
                EventTracker.reportError(context, e.getMessage());
                Resources myOwnResources = context.getResources();
                for (int i = 0; i < views.length; i++) {
                    views[i].setTextColor(myOwnResources.getColor(myOwnResources.getIdentifier("color_icon_text",
                            "color", context.getPackageName())));
                }
            }
        }
    }

    /**
     * Reads one named <color> from theme_package_name/theme_name.xml of the current theme and
     * converts it as resolvePressedColor does. The built-in theme, a missing file or entry, a
     * short value and any exception all yield the defaultResourceId colour.
     */
    public static int readThemeColor(Context context, String theme_package_name, String theme_name, String field,
            int defaultResourceId) {
        int finalColor = 0;
        if (context.getPackageName().equals(getCurrentThemePackage(context))) {
            finalColor = context.getResources().getColor(defaultResourceId);
        } else {
            try {
                // ".xml" is added here, whereas readCornerRadius expects theme_name to include it.
                String theme_color_name = theme_name + ".xml";
                File file = new File(context.getFilesDir().toString() + File.separator
                        + getCurrentThemePackage(context));
                if (file.exists() && file.isDirectory()) {
                    String valueResult = findColorByName(context.getFilesDir().toString() + File.separator
                            + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                            + theme_color_name, field);
                    if (valueResult != null && valueResult != "") {
                        if (valueResult.length() >= 6) {
                            valueResult = valueResult.replace(valueResult.substring(0, valueResult.length() - 6), "0x");
                            int blackColor = context.getResources().getColor(R.color.black);
                            String color_s = valueResult.substring(2);
                            int color_i = Integer.parseInt(color_s, 16);
                            finalColor = blackColor + color_i;
                        } else {
                            finalColor = context.getResources().getColor(defaultResourceId);
                        }
                    } else {
                        finalColor = context.getResources().getColor(defaultResourceId);
                    }
                } else {
                    // Shared-folder variant, used when the current theme has no private copy.
                    String valueResult = findColorByName(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_color_name, field);
    
                    if (valueResult != null && valueResult != "") {
                        if (valueResult.length() >= 6) {
                            valueResult = valueResult.replace(valueResult.substring(0, valueResult.length() - 6), "0x");
                            int blackColor = context.getResources().getColor(R.color.black);
                            String color_s = valueResult.substring(2);
                            int color_i = Integer.parseInt(color_s, 16);
                            finalColor = blackColor + color_i;
                        } else {
                            finalColor = context.getResources().getColor(defaultResourceId);
                        }
                    } else {
                        finalColor = context.getResources().getColor(defaultResourceId);
                    }
                }
            } catch (Exception e) {
                AnalyticsTracker.reportError(context, e);
                EventTracker.reportError(context, e.getMessage());
                finalColor = context.getResources().getColor(defaultResourceId);
            }
        }

        return finalColor;
    }

    /**
     * Selected-state counterpart of resolvePressedColor, reading the selector through
     * parseSelectorColorXml. State 2 picks the item that is selected and not pressed; state 3
     * picks the item that is neither. The colour name is looked up in state_selector_select_name
     * first and state_selector_pressed_name second. The -100 and white fallbacks are the same as
     * in resolvePressedColor.
     */
    private static int resolveSelectedColor(Context context, String theme_package_name, String theme_name,
            String state_selector_color_package_name, String state_selector_select_name, String state_selector_pressed_name,
            int state) throws Exception {
        int themeColor = 0;
        File file = new File(context.getFilesDir().toString() + File.separator
                + getCurrentThemePackage(context));
        if (file.exists() && file.isDirectory()) {
            String result = parseSelectorColorXml(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_name, context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + state_selector_color_package_name + File.separator
                    + state_selector_select_name, state);

            if (result == null || result == "") {
                result = parseSelectorColorXml(context.getFilesDir().toString() + File.separator
                        + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                        + theme_name, context.getFilesDir().toString() + File.separator
                        + getCurrentThemePackage(context) + File.separator + state_selector_color_package_name + File.separator
                        + state_selector_pressed_name, state);
            }

            if (result != null && result != "") {
                if (result.length() >= 6) {
                    result = result.replace(result.substring(0, result.length() - 6), "0x");
                    int blackColor = context.getResources().getColor(R.color.black);
                    String color_s = result.substring(2);
                    int color_i = Integer.parseInt(color_s, 16);
                    themeColor = blackColor + color_i;
                } else if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            } else {
                if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            }
        } else {
            // Shared-folder variant of the lookup above.
            String result = parseSelectorColorXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_name,
                    getThemeDir()+getCurrentThemePackage(context)+"/"+state_selector_color_package_name+"/"+state_selector_select_name, state);

            if (result == null || result == "") {
                result = parseSelectorColorXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_name,
                        getThemeDir()+getCurrentThemePackage(context)+"/"+state_selector_color_package_name+"/"+state_selector_pressed_name, state);
            }

            if (result != null && result != "") {
                if (result.length() >= 6) {
                    result = result.replace(result.substring(0, result.length() - 6), "0x");
                    int blackColor = context.getResources().getColor(R.color.black);
                    String color_s = result.substring(2);
                    int color_i = Integer.parseInt(color_s, 16);
                    themeColor = blackColor + color_i;
                } else if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            } else {
                if (getCurrentThemePackage(context).startsWith("u_")
                        && getCurrentThemePackage(context).split("_")[1].equals(context.getPackageName())) {
                    themeColor = -100;
                } else {
                    themeColor = context.getResources().getColor(R.color.white);
                }
            }
        }
        return themeColor;
    }
    
    /**
     * Selected/unselected counterpart of getThemeColorStateList. It resolves states 2 and 3 and
     * falls back to the built-in colour resource named theme_xml_name under the same conditions.
     */
    public static ColorStateList getSelectedColorStateList(Context context, String theme_package_name, String theme_xml_name, String state_selector_color_package_name, String state_selector_select_name, String state_selector_pressed_name) {
        ColorStateList bgColor;
        if (context.getPackageName().equals(getCurrentThemePackage(context))) {
            Resources myOwnResources = context.getResources();
            bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color", context.getPackageName()));
        } else {
            try {

                // These specs ignore the pressed state, so a pressed view keeps its selected or
                // unselected colour.
                int[] currentStateSet = new int[] {android.R.attr.state_selected };
                int[] themeStateSet = new int[] { -android.R.attr.state_selected };

                int currentthemeColor = resolveSelectedColor(context, theme_package_name, theme_xml_name + ".xml", state_selector_color_package_name, state_selector_select_name + ".xml", state_selector_pressed_name + ".xml", 2);
                int themethemeColor = resolveSelectedColor(context, theme_package_name, theme_xml_name + ".xml", state_selector_color_package_name, state_selector_select_name + ".xml", state_selector_pressed_name + ".xml", 3);

                if (currentthemeColor == -100 && themethemeColor == -100) {
                    Resources myOwnResources = context.getResources();
                    bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color", context.getPackageName()));
                } else {
                    bgColor = new ColorStateList( new int[][] { currentStateSet, themeStateSet }, new int[] {currentthemeColor, themethemeColor });
                }

            } catch (Exception e) {
                AnalyticsTracker.reportError(context, e);
                EventTracker.reportError(context, e.getMessage());
                Resources myOwnResources = context.getResources();
                bgColor = myOwnResources.getColorStateList(myOwnResources.getIdentifier(theme_xml_name, "color", context.getPackageName()));
            }
        }
        return bgColor;
    }

    /**
     * Scales to an exact size with separate x and y factors, so the aspect ratio is not kept: a
     * 200x100 bitmap scaled to 72x72 uses factors 0.36 and 0.72. Bitmap.createBitmap is called
     * with filtering on.
     */
    private static Bitmap scaleBitmap(Bitmap bitmap, double newWidth, double newHeight) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((float)newWidth / width, (float)newHeight / height);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int)width, (int)height, matrix, true);
        return bitmap;
    }

    /**
     * Decodes the image in the stream at its full size; BitmapFactory.decodeStream returns null
     * when the data is not a decodable image.
     */
    private static Bitmap decodeSampledStream(InputStream input) {
        Options options = new Options();
        Options lowMemoryOptions = new Options();
        lowMemoryOptions.inTempStorage = new byte[100 * 1024];
        lowMemoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        lowMemoryOptions.inPurgeable = true;
        lowMemoryOptions.inSampleSize = 4;
        lowMemoryOptions.inInputShareable = true;
        return BitmapFactory.decodeStream(input, null, options);
    }

    /**
     * Returns 8 when the theme has no version.info file, 0 when the file's text comes back null or
     * empty, and otherwise its integer content. A non-numeric file throws NumberFormatException.
     */
    public static int readVersionInfo(String theme_package_name) {
        int return_version = 8;
        String info_path = getThemeDir()+theme_package_name+File.separator+"version.info";
        if (StorageHelper.fileExists(info_path)) {
            String version_str = StorageHelper.readTextFile(info_path);
            if (version_str != null && !version_str.equals("")) {
                return_version = Integer.parseInt(version_str);
            } else {
                return_version = 0;
            }
        }
        return return_version;
    }

    /**
     * Loads one state of a built-in selector. theme_xml_name names a drawable resource of this
     * app, and readPressedDrawableName returns the numeric resource id of the image referenced for
     * the state. The decoded bitmap is cached under "<package>/drawable-xhdpi/<id>". Returns null
     * when the resource name is unknown or no item matches.
     */
    private Drawable loadPressedDrawable(Context context, String theme_xml_name, int state) throws Exception {
        Resources myOwnResources = context.getResources();
        int resId = myOwnResources.getIdentifier(theme_xml_name, "drawable", context.getPackageName());
        Drawable stateDrawable = null;
        if (resId != 0) {
            String resPackageId = readPressedDrawableName(context, resId, state);
            if (resPackageId != null && !resPackageId.equals("")) {
                String file_name = context.getPackageName() + File.separator + "drawable-xhdpi" + File.separator + resPackageId;

                // Resources.getResourceName throws Resources.NotFoundException for an id that does
                // not exist, so an invalid id stops here before any decoding.
                myOwnResources.getResourceName(Integer.valueOf(resPackageId));

                Bitmap bitMap = getCachedBitmap(file_name);

                if (bitMap == null) {
                    bitMap = BitmapFactory.decodeResource(myOwnResources, Integer.valueOf(resPackageId));
                    bitmapCache.putBitmap(file_name, bitMap);
                }
                // The drawable wraps whatever the cache now holds under file_name.
                stateDrawable = new BitmapDrawable(context.getResources(), getCachedBitmap(file_name));
            }
        }
        return stateDrawable;
    }

    /**
     * Loads one pressed state of a theme selector. It reads
     * <root>/<theme>/<theme_package_name>/<theme_xml_name>.xml, takes the drawable name for the
     * state from parsePressedDrawableXml, and decodes that image from the theme's drawable-hdpi
     * folder. A missing selector file returns the app's own drawable of the same name instead.
     */
    private Drawable loadPressedDrawable(Context context, String theme_package_name, String theme_xml_name, int state) throws Exception {
        Bitmap bmp = null;
        File file = new File(context.getFilesDir().toString().toString() + File.separator + getCurrentThemePackage(context));

        Drawable theme_drawable;
        if (file.exists() && file.isDirectory()) {
            File ch = new File(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".xml");
            if (!ch.exists()) {
                return getDrawableById(context, theme_xml_name);
            }

            // When no item matches, the name is "" and the path ends in "drawable-hdpi/".
            // loadBitmapFile then finds no file, and its external fallback throws
            // FileNotFoundException to the caller's catch block.
            String theme_xml_path = parsePressedDrawableXml(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".xml", state);
            
            String own_res_path = context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + "drawable-hdpi" + File.separator + theme_xml_path;
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/drawable-hdpi/"+theme_xml_path;
            
            // The private path is the cache key even when loadBitmapFile actually read the image
            // from the shared folder.
            if(getCachedBitmap(own_res_path) == null) {
                bmp = loadBitmapFile(own_res_path, local_path);
                bitmapCache.putBitmap(own_res_path, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(own_res_path));
        } else {
            File ch = new File(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".xml");
            if (!ch.exists()) {
                return getDrawableById(context, theme_xml_name);
            }

            String theme_xml_path = parsePressedDrawableXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".xml", state);
            
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/drawable-hdpi/"+theme_xml_path;
            
            // With only the shared folder, loadBitmapOrPng throws FileNotFoundException when
            // neither image file exists, and that reaches the caller's fallback.
            if(getCachedBitmap(local_path) == null) {
                bmp = loadBitmapOrPng(local_path);
                bitmapCache.putBitmap(local_path, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(local_path));
        }

        return theme_drawable;
    }

    /**
     * Selected-state counterpart of the built-in loader above; it reads the image id through
     * readSelectedDrawableName with state 2 or 3.
     */
    private Drawable loadSelectedDrawable(Context context, String theme_xml_name, int state) throws Exception {
        Resources myOwnResources = context.getResources();
        int resId = myOwnResources.getIdentifier(theme_xml_name, "drawable", context.getPackageName());
        Drawable stateDrawable = null;
        if (resId != 0) {
            String resPackageId = readSelectedDrawableName(context, resId, state);
            if (resPackageId != null && !resPackageId.equals("")) {
                String file_name = context.getPackageName() + File.separator + "drawable-xhdpi" + File.separator + resPackageId;

                myOwnResources.getResourceName(Integer.valueOf(resPackageId));

                Bitmap bitMap = getCachedBitmap(file_name);

                if (bitMap == null) {
                    bitMap = BitmapFactory.decodeResource(myOwnResources, Integer.valueOf(resPackageId));
                    bitmapCache.putBitmap(file_name, bitMap);
                }
                stateDrawable = new BitmapDrawable(context.getResources(), getCachedBitmap(file_name));
            }
        }

        return stateDrawable;
    }
    
    /**
     * Selected-state counterpart of loadPressedDrawable; it picks the image through
     * parseSelectedDrawableXml with state 2 or 3 and follows the same private-then-shared lookup.
     */
    private Drawable loadSelectedThemeDrawable(Context context, String theme_package_name, String theme_xml_name, int state) throws Exception {
        Bitmap bmp = null;
        File file = new File(context.getFilesDir().toString() + File.separator +
                getCurrentThemePackage(context));

        Drawable theme_drawable;
        if (file.exists() && file.isDirectory()) {
            File ch = new File(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".xml");
            if (!ch.exists()) {
                return getDrawableById(context, theme_xml_name);
            }

            String theme_xml_path = parseSelectedDrawableXml(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".xml", state);
            
            String own_res_path = context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + "drawable-hdpi" + File.separator + theme_xml_path;
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/drawable-hdpi/"+theme_xml_path;
            
            if(getCachedBitmap(own_res_path) == null) {
                bmp = loadBitmapFile(own_res_path, local_path);
                bitmapCache.putBitmap(own_res_path, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(own_res_path));
        } else {
            File ch = new File(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".xml");
            if (!ch.exists()) {
                return getDrawableById(context, theme_xml_name);
            }

            String theme_xml_path = parseSelectedDrawableXml(getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".xml", state);
            
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/drawable-hdpi/"+theme_xml_path;
            
            if(getCachedBitmap(local_path) == null) {
                bmp = loadBitmapOrPng(local_path);
                bitmapCache.putBitmap(local_path, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(local_path));
        }

        return theme_drawable;
    }

    /**
     * Maps tool type 0, 1 and 2 to the name that serves both as the preference key of the user's
     * chosen app and as the substring matched against installed package names; any other type
     * gives "".
     */
    private static String getToolName(int type) {
        String toolName;
        switch (type) {
        case 0:
            toolName = "calculator";
            break;
        case 1:
            toolName = "calendar";
            break;
        case 2:
            toolName = "clock";
            break;
        default:
            toolName = "";
            break;
        }
        return toolName;
    }

    private static String parsePressedDrawableXml(String file_path, int state) throws Exception {
        String theme_package_name = "";
        XmlPullParser parser = null;
        InputStream myInput = null;
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            myInput = new FileInputStream(file_path);
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            try {
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("item".equals(name)) {
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                // The state test runs once per attribute, so the state attribute
                                // may sit anywhere in the item; the inner loop then searches all
                                // the item's attributes for the drawable.
                                switch (state) {
                                case 0:
                                    if (parser.getAttributeName(i).equals("android:state_pressed")) {
                                        Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                        if (boolValue) {
                                            for (int j = 0; j < parser.getAttributeCount(); j++) {
                                                if (parser.getAttributeName(j).equals("android:drawable")) {
                                                    theme_package_name = parser.getAttributeValue(j).split("/")[1];
                                                    return theme_package_name;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 1:
                                    if (parser.getAttributeName(i).equals("android:state_pressed")) {
                                        Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                        if (!boolValue) {
                                            for (int j = 0; j < parser.getAttributeCount(); j++) {
                                                if (parser.getAttributeName(j).equals("android:drawable")) {
                                                    theme_package_name = parser.getAttributeValue(j).split("/")[1];
                                                    return theme_package_name;
                                                }
                                            }
                                        }
                                    }
                                    break;

                                default:
                                    break;
                                }

                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.TEXT:
                    default:
                        break;
                    }
                    // next() moves past the current event; the loop ends at END_DOCUMENT or on the
                    // first match.
                    event = parser.next();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including the early return from inside the loop.
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return theme_package_name;
    }

    /**
     * Same search as parsePressedDrawableXml, but over a compiled XML resource of this app. Here
     * attribute names arrive without the android: prefix, and a resource reference arrives as "@"
     * followed by its numeric id. substring(1) therefore yields the id as text, which callers turn
     * back into a number with Integer.valueOf.
     */
    private static String readPressedDrawableName(Context c, int layoutId, int state) throws Exception {
        XmlResourceParser parser = null;
        String theme_package_name = "";
        try {
            // layoutId is the id of a drawable selector resource, resolved by the caller through
            // getIdentifier.
            parser = c.getResources().getXml(layoutId);
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                case XmlResourceParser.START_TAG:
                    if ("item".equals(name)) {
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            switch (state) {
                            case 0:
                                if (parser.getAttributeName(i).equals("state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("drawable")) {
                                                theme_package_name = parser.getAttributeValue(j).substring(1);
                                                return theme_package_name;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 1:
                                if (parser.getAttributeName(i).equals("state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (!boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("drawable")) {
                                                theme_package_name = parser.getAttributeValue(j).substring(1);
                                                return theme_package_name;
                                            }
                                        }
                                    }
                                }
                                break;

                            default:
                                break;
                            }

                        }
                    }
                    break;
                case XmlResourceParser.END_TAG:
                case XmlResourceParser.TEXT:
                default:
                    break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return theme_package_name;
    }

    /**
     * Built-in selector lookup for state 0 (pressed), state 2 (selected, not pressed) and state 3
     * (neither). Values come back as "@<id>", which substring(1) strips to the numeric id.
     */
    private static String readSelectedDrawableName(Context c, int layoutId, int state) throws Exception {
        XmlResourceParser parser = null;
        String theme_package_name = "";
        try {
            parser = c.getResources().getXml(layoutId);
            int event = parser.getEventType();
            while (event != XmlResourceParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                case XmlResourceParser.START_TAG:
                    if ("item".equals(name)) {
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            switch (state) {
                            case 0:
                                if (parser.getAttributeName(i).equals("state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("drawable")) {
                                                theme_package_name = parser.getAttributeValue(j).substring(1);
                                                return theme_package_name;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 2:
                                if (parser.getAttributeName(i).equals("state_selected")) {
                                    Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    Boolean isPressed = false;
                                    // Only the first state_pressed attribute counts. An item
                                    // without one is treated as unpressed, so plain selected or
                                    // unselected items match states 2 and 3.
                                    for (int j = 0; j < count; j++) {
                                        if (parser.getAttributeName(j).equals("state_pressed")) {
                                            isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                            break;
                                        }
                                    }
                                    if (!isPressed && isSelected) {
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("drawable")) {
                                                theme_package_name = parser.getAttributeValue(j).substring(1);
                                                return theme_package_name;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 3:
                                if (parser.getAttributeName(i).equals("state_selected")) {
                                    Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    Boolean isPressed = false;
                                    for (int j = 0; j < count; j++) {
                                        if (parser.getAttributeName(j).equals("state_pressed")) {
                                            isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                            break;
                                        }
                                    }
                                    if (!isPressed && !isSelected) {
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("drawable")) {
                                                theme_package_name = parser.getAttributeValue(j).substring(1);
                                                return theme_package_name;
                                            }
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                            }

                        }
                    }
                    break;
                case XmlResourceParser.END_TAG:
                case XmlResourceParser.TEXT:
                default:
                    break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return theme_package_name;
    }
    
    /**
     * File-based counterpart of readSelectedDrawableName for theme selectors. It supports only
     * states 2 and 3, keeps the android: prefix in names, and takes the drawable name after the
     * slash.
     */
    private static String parseSelectedDrawableXml(String file_path, int state) throws Exception {
        String theme_package_name = "";
        XmlPullParser parser = null;
        InputStream myInput = null;
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            myInput = new FileInputStream(file_path);
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            try {
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("item".equals(name)) {
                            int count = parser.getAttributeCount();
                            for (int i = 0; i < count; i++) {
                                switch (state) {
                                case 2:
                                    if (parser.getAttributeName(i).equals("android:state_selected")) {
                                        Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                        Boolean isPressed = false;
                                        // Selected items that are also pressed are skipped, so a
                                        // selector listing a pressed+selected item first still
                                        // resolves to the plain selected image.
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("android:state_pressed")) {
                                                isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                                break;
                                            }
                                        }
                                        if (!isPressed && isSelected) {
                                            for (int j = 0; j < count; j++) {
                                                if (parser.getAttributeName(j).equals("android:drawable")) {
                                                    theme_package_name = parser.getAttributeValue(j).split("/")[1];
                                                    return theme_package_name;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                case 3:
                                    if (parser.getAttributeName(i).equals("android:state_selected")) {
                                        Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                        Boolean isPressed = false;
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("android:state_pressed")) {
                                                isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                                break;
                                            }
                                        }
                                        if (!isPressed && !isSelected) {
                                            for (int j = 0; j < count; j++) {
                                                if (parser.getAttributeName(j).equals("android:drawable")) {
                                                    theme_package_name = parser.getAttributeValue(j).split("/")[1];
                                                    return theme_package_name;
                                                }
                                            }
                                        }
                                    }
                                    break;
                                default:
                                    break;
                                }

                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                    case XmlPullParser.TEXT:
                    default:
                        break;
                    }
                    event = parser.next();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return theme_package_name;
    }

    /**
     * Returns the text of the first <color> element whose name attribute equals colorName; <color
     * name="a">#FF112233</color> gives "#FF112233" for "a". Every exception, including a missing
     * file, is swallowed and yields "".
     */
    private static String findColorByName(String colorFile, String colorName) {
        InputStream myInput = null;
        XmlPullParser parser = null;
        String finalColor = "";
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            myInput = new FileInputStream(colorFile);
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                case XmlPullParser.START_TAG:
                    if ("color".equals(name)) {
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            if (parser.getAttributeName(i).equals("name")) {
                                if (parser.getAttributeValue(i).equals(colorName)) {
                                    // Returns on the first match, so a later <color> with the same
                                    // name is ignored.
                                    finalColor = parser.nextText();
                                    return finalColor;
                                }
                            }
                        }
                    }
                    break;
                default:
                    break;
                }
                event = parser.next();
            }
        } catch (Exception e) {

        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return finalColor;
    }

    private static String parseSelectorColorXml(String file_path, String color_path, int state) throws Exception {
        String finalResult = "";
        XmlPullParser parser = null;
        InputStream myInput = null;
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            try {
                myInput = new FileInputStream(file_path);
            } catch (Exception e) {

                return finalResult;
            }
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                case XmlPullParser.START_TAG:
                    if ("item".equals(name)) {
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            switch (state) {
                            case 0:
                                if (parser.getAttributeName(i).equals("android:state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("android:color")) {
                                                // split("/")[1] drops the "@color" part. A value
                                                // with no slash throws
                                                // ArrayIndexOutOfBoundsException, which this method
                                                // does not catch, so it reaches the public caller's
                                                // catch block.
                                                finalResult = findColorByName(color_path, parser.getAttributeValue(j)
                                                        .split("/")[1]);
                                                return finalResult;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 2:
                                if (parser.getAttributeName(i).equals("android:state_selected")) {
                                    Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    Boolean isPressed = false;
                                    for (int j = 0; j < count; j++) {
                                        if (parser.getAttributeName(j).equals("android:state_pressed")) {
                                            isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                            break;
                                        }
                                    }
                                    if (!isPressed && isSelected) {
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("android:color")) {
                                                finalResult = findColorByName(color_path, parser.getAttributeValue(j)
                                                        .split("/")[1]);
                                                return finalResult;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 3:
                                if (parser.getAttributeName(i).equals("android:state_selected")) {
                                    Boolean isSelected = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    Boolean isPressed = false;
                                    for (int j = 0; j < count; j++) {
                                        if (parser.getAttributeName(j).equals("android:state_pressed")) {
                                            isPressed = Boolean.parseBoolean(parser.getAttributeValue(j));
                                            break;
                                        }
                                    }
                                    if (!isPressed && !isSelected) {
                                        for (int j = 0; j < count; j++) {
                                            if (parser.getAttributeName(j).equals("android:color")) {
                                                finalResult = findColorByName(color_path, parser.getAttributeValue(j)
                                                        .split("/")[1]);
                                                return finalResult;
                                            }
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                            }

                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                case XmlPullParser.TEXT:
                default:
                    break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return finalResult;
    }
    
    /**
     * Pressed/unpressed counterpart of parseSelectorColorXml for states 0 and 1, used by
     * resolvePressedColor; the colour file colors_path is read only after a matching item is
     * found.
     */
    private static String parsePressedColorXml(String color_state_file, String colors_path, int state) throws Exception {
        String finalResult = "";
        XmlPullParser parser = null;
        InputStream myInput = null;
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            try {
                myInput = new FileInputStream(color_state_file);
            } catch (Exception e) {

                return finalResult;
            }
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (event) {
                case XmlPullParser.START_TAG:
                    if ("item".equals(name)) {
                        int count = parser.getAttributeCount();
                        for (int i = 0; i < count; i++) {
                            switch (state) {
                            case 0:
                                if (parser.getAttributeName(i).equals("android:state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("android:color")) {
                                                finalResult = findColorByName(colors_path, parser.getAttributeValue(j)
                                                        .split("/")[1]);
                                                return finalResult;
                                            }
                                        }
                                    }
                                }
                                break;
                            case 1:
                                if (parser.getAttributeName(i).equals("android:state_pressed")) {
                                    Boolean boolValue = Boolean.parseBoolean(parser.getAttributeValue(i));
                                    if (!boolValue) {
                                        for (int j = 0; j < parser.getAttributeCount(); j++) {
                                            if (parser.getAttributeName(j).equals("android:color")) {
                                                finalResult = findColorByName(colors_path, parser.getAttributeValue(j)
                                                        .split("/")[1]);
                                                return finalResult;
                                            }
                                        }
                                    }
                                }
                                break;
                            default:
                                break;
                            }

                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                case XmlPullParser.TEXT:
                default:
                    break;
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return finalResult;
    }

    /**
     * Returns null when the file cannot be opened, "" when no <integer> matches, and otherwise the
     * text inside the matching element. Only the first attribute of each <integer> is compared
     * with field, so the name must be that element's first attribute.
     */
    private static String readIntegerValue(String file_path, String field) {
        InputStream myInput = null;
        XmlPullParser parser = null;
        String resultField = null;
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            try {
                myInput = new FileInputStream(file_path);
            } catch (Exception e) {
                e.printStackTrace();
                return resultField;
            }
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            // Changed from null to "" only after the file has opened, so null signals an
            // unopenable file and nothing else.
            resultField = "";
            // Set on a matching start tag and cleared on any end tag, so only text directly inside
            // the matching element is captured; if the field appears twice, the last value wins.
            boolean isCorrectField = false;
            try {
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("integer".equals(name)) {
                            if (parser.getAttributeValue(0).equals(field)) {
                                isCorrectField = true;
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        if (isCorrectField) {
                            resultField = parser.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        isCorrectField = false;
                        break;
                    default:
                        break;
                    }
                    event = parser.next();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException e) {
            // A malformed document keeps whatever value was captured before the error.
            if (resultField == null) {
                resultField = "";
            }
            e.printStackTrace();
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultField;
    }

    /**
     * Posts a statistics event through NullProvider with msgid, the app package under the key
     * "version", the lowercase country code and type. Any failure is printed and ignored.
     */
    public static void reportThemeStatistic(Context c, String msgid, String type)
    {
        try
        {
            NullProvider provider = new NullProvider();
            provider.init();
            
            RequestParams params = new RequestParams();
            params.put("msgid", msgid);
            params.put("version",c.getPackageName());
            params.put("country",getCountryCode());
            params.put("type", type);
            provider.post("http://statistics.push.service.example:8091/api/messagepush/statistic", params);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lowercase country of the default locale, such as "us" for en_US; empty when the locale has
     * no country.
     */
    public static String getCountryCode()
    {
        Locale locale = Locale.getDefault();
        String country = locale.getCountry().toLowerCase();
        return country;
    }

    /**
     * Lowercase language of the default locale, such as "en" or "zh".
     */
    public static String getLanguageCode()
    {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase();
        return language;
    }

    /**
     * Returns the text of the first <string> element in the file, whatever its name attribute.
     * Gives "" when the file is missing, has no <string>, or fails to parse.
     */
    private static String readStringResource(String file_path) {
        InputStream myInput = null;
        XmlPullParser parser = null;
        String resultField = "";
        try {
            parser = XmlPullParserFactory.newInstance().newPullParser();
            try {
                myInput = new FileInputStream(file_path);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return resultField;
            }
            parser.setInput(myInput, "UTF-8");
            int event = parser.getEventType();
            try {
                while (event != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("string".equals(name)) {
                            try {
                                resultField = parser.nextText();
                                return resultField;
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        break;
                    default:
                        break;
                    }
                    event = parser.next();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (myInput != null) {
                try {
                    myInput.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resultField;
    }

    /**
     * 读取主题名称，优先使用当前语言的strings.xml
     */
    public static String readThemeName(String theme_package_name) {
        // With a Chinese default locale this path is <root>/<theme>/values-zh/strings.xml; the
        // plain values folder is used only when that file is absent.
        String localePath = getThemeDir() + theme_package_name + File.separator + getLocaleValuesDir()
                + File.separator + "strings.xml";
        String defaultPath = getThemeDir() + theme_package_name + File.separator + "values"
                + File.separator + "strings.xml";
        return new File(localePath).exists() ? readStringResource(localePath) : readStringResource(defaultPath);
    }

    /**
     * True only when the manifest meta-data APP_CHANNEL is exactly "internal"; a missing bundle or
     * key gives false.
     */
    public static boolean isInternalChannel(Context c) {
        boolean result = false;
        try {
            ApplicationInfo appInfo = c.getPackageManager().getApplicationInfo(
                    c.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                String channel = bundle.getString("APP_CHANNEL");
                if (!StringUtil.isBlank(channel)) {

                    if(channel.equals("internal"))
                    {
                        result = true;
                    }
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * User themes are the folders created by saveThemeIcons, named "u_<base package>_<id>".
     */
    public static boolean isUserTheme(String theme_package_name) {
        return theme_package_name.startsWith("u_");
    }
    
    /**
     * dir must end in a separator because the parts are joined directly; every root that
     * getThemeDir returns does.
     */
    private static boolean hasHdpiFile(String dir,String f, String btn) {
        File file = new File(dir+f+"/drawable-hdpi/"+btn);
        if(file.exists()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Same check as hasHdpiFile; both are used in pairs to accept either image format of
     * theme_btn_pressed.
     */
    public static boolean hasHdpiDrawable(String dir,String f, String btn) {
        File file = new File(dir+f+"/drawable-hdpi/"+btn);
        if(file.exists()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Checks for values-zh/<btn>. listThemePackages and isThemeInstalled require this file in
     * every non-user theme.
     */
    public static boolean hasChineseStrings(String dir,String f, String btn) {
        File file = new File(dir+f+"/values-zh/"+btn);
        if(file.exists()) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * True for names such as "u_com.example.app_42" whose second underscore-separated part equals
     * this app's package. A name that is just "u_" has no second part, and split then throws
     * ArrayIndexOutOfBoundsException.
     */
    public static boolean isOwnTheme(Context c,String theme_package_name) {
        boolean result = false;
        if (theme_package_name.startsWith("u_") && theme_package_name.split("_")[1].equals(c.getPackageName())) {
            result = true;
        }
        return result;
    }

    /**
     * A theme counts as installed when a folder of exactly that name exists under getThemeDir(),
     * holds drawable-hdpi/theme_btn_pressed as .png or .jj, and has values-zh/strings.xml.
     */
    public static boolean isThemeInstalled(String theme_package_name) {
        boolean result = false;
        File file = new File(getThemeDir());
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    String name = f.getName();
                    String dir = getThemeDir();
                    if (f.isDirectory() && name.equals(theme_package_name)
                            && (hasHdpiDrawable(dir, name, "theme_btn_pressed.png")
                                    || hasHdpiFile(dir, name, "theme_btn_pressed.jj"))
                            && hasChineseStrings(dir, name, "strings.xml")) {
                        return true;
                    }
                }
                return result;
            }
        }
        return result;
    }

    /**
     * 获取所有主题
     *
     * @param context
     * @param Included 为true时只获取用户自制主题（u_开头）
     * @return
     */
    public static ArrayList<String> listThemePackages(Context context, boolean Included) {
        // With Included false, the list starts with the app package for the built-in theme. It
        // then adds folders whose names contain AppConfig.themePackageName, do not start with
        // "u_", and pass the same file checks as isThemeInstalled. With Included true, u_ folders
        // are added without any file checks. Folders are visited in the order
        // FileModifiedComparator gives.
        ArrayList<String> themes = new ArrayList<>();
        context.getPackageManager();

        if (!Included) {
            themes.add(context.getPackageName());
        }

        String dir = getThemeDir();

        File file = new File(dir);
        if (file.exists()) {
            List<File> files = new ArrayList<File>();
            // Only the direct children of the theme root are collected, so each theme is one
            // top-level folder.
            files = collectFiles(dir, files);
            if (files != null && files.size() > 0) {
                Collections.sort(files, new FileModifiedComparator());
            }

            if (files != null && files.size() > 0) {
                for (File f : files) {
                    String theme_package_name = f.getName();
                    if (f.isDirectory()) {
                        if (Included) {
                            if (theme_package_name.startsWith("u_")) {
                                themes.add(theme_package_name);
                            }
                        } else {
                            if (!theme_package_name.startsWith("u_") && theme_package_name.contains(AppConfig.themePackageName) &&
                                    (hasHdpiDrawable(dir, theme_package_name, "theme_btn_pressed.png") ||
                                            hasHdpiFile(dir, theme_package_name, "theme_btn_pressed.jj")) &&
                                    hasChineseStrings(dir, theme_package_name, "strings.xml")) {
                                themes.add(theme_package_name);
                            }
                        }

                    }
                }
            }
        }
        return themes;
    }

    /**
     * Adds the direct children of compPath to files and returns that same list. Nested folders are
     * not entered, and a path that is not a folder leaves the list unchanged.
     */
    private static List<File> collectFiles(String compPath, List<File> files) {
        File file = new File(compPath);

        if (file.isDirectory()) {
            File[] newFiles = file.listFiles();

            for (File child : newFiles) {
                files.add(child);
            }
        }
        return files;
    }

    /**
     * 启动计算器、日历或时钟；按品牌包名、默认包名、用户选择的应用依次尝试
     */
    public static void launchTool(Context context, int type) {
        // Tries four sources in order: the package chosen from Build.BRAND, a generic default
        // package for the tool, the app saved under the tool's name, and finally a chooser dialog.
        String packageName = "";
        String brand = Build.BRAND;
        // Brand matching ignores case, and an unknown brand falls through to a generic package at
        // the end of each chain. Types outside 0 to 2 leave both package names empty.
        switch (type) {
        case 0:
            packageName = brand.equalsIgnoreCase("MOTO") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("samsung") ? "com.sec.android.app.popupcalculator"
                    : brand.equalsIgnoreCase("Huawei") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("Lenovo") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("Meizu") ? "com.meizu.flyme.calculator"
                    : brand.equalsIgnoreCase("Xiaomi") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("Coolpad") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("ZTE") ? "cn.nubia.calculator2.preset"
                    : brand.equalsIgnoreCase("nubia") ? "cn.nubia.calculator2.preset"
                    : brand.equalsIgnoreCase("OPPO") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("VIVO") ? "com.android.bbkcalculator"
                    : brand.equalsIgnoreCase("HTC") ? "com.htc.calculator"
                    : brand.equalsIgnoreCase("HISENSE") ? "com.android.calculator2"
                    : brand.equalsIgnoreCase("google") ? "com.android.calculator2" : "com.android.calculator2";
            break;
        case 1:
            packageName = brand.equalsIgnoreCase("MOTO") ? "com.motorola.calendar"
                    : brand.equalsIgnoreCase("samsung") ? "com.android.calendar"
                    : brand.equalsIgnoreCase("Huawei") ? "com.android.calendar"
                    : brand.equalsIgnoreCase("Lenovo") ? "com.lenovo.app.Calendar"
                    : brand.equalsIgnoreCase("Meizu") ? "com.android.calendar"
                    : brand.equalsIgnoreCase("Xiaomi") ? "com.android.calendar"
                    : brand.equalsIgnoreCase("Coolpad") ? "com.google.android.calendar"
                    : brand.equalsIgnoreCase("ZTE") ? "cn.nubia.calendar.preset"
                    : brand.equalsIgnoreCase("nubia") ? "com.android.calendar2"
                    : brand.equalsIgnoreCase("OPPO") ? "ccom.android.calendar"
                    : brand.equalsIgnoreCase("VIVO") ? "com.bbk.calendar"
                    : brand.equalsIgnoreCase("HTC") ? "com.htc.calendar"
                    : brand.equalsIgnoreCase("HISENSE") ? "com.android.calendar"
                    : brand.equalsIgnoreCase("google") ? "com.google.android.calendar" : "com.android.calendar";
            break;
        case 2:
            if (brand.equalsIgnoreCase("MOTO")) {
                packageName = "com.android.deskclock";
            } else if (brand.equalsIgnoreCase("samsung")) {
                packageName = "com.sec.android.app.clockpackage";
            } else if (brand.equalsIgnoreCase("Huawei")) {
                packageName = "com.leadcore.clock";
            } else if (brand.equalsIgnoreCase("Lenovo")) {
                packageName = "com.lenovo.deskclock";
            } else if (brand.equalsIgnoreCase("Meizu")) {
                packageName = "com.android.alarmclock";
            } else if (brand.equalsIgnoreCase("Xiaomi")) {
                packageName = "com.android.deskclock";
            } else if (brand.equalsIgnoreCase("Coolpad")) {
                packageName = "com.yulong.android.xtime";
            } else if (brand.equalsIgnoreCase("ZTE")) {
                packageName = "zte.com.cn.alarmclock";
            } else if (brand.equalsIgnoreCase("nubia")) {
                packageName = "com.android.timemanager";
            } else if (brand.equalsIgnoreCase("OPPO")) {
                packageName = "com.oppo.alarmclock";
            } else if (brand.equalsIgnoreCase("VIVO")) {
                packageName = "com.android.BBKClock";
            } else if (brand.equalsIgnoreCase("HTC")) {
                packageName = "com.htc.android.worldclock";
            } else if (brand.equalsIgnoreCase("HISENSE")) {
                packageName = "com.android.deskclock";
            } else if (brand.equalsIgnoreCase("google")) {
                packageName = "com.google.android.deskclock";
            } else {
                packageName = "com.android.deskclock";
            }
            break;
        default:
            break;
        }
        String defaultPackageName = "";
        switch (type) {
        case 0:
            defaultPackageName = "com.android.calculator2";
            break;
        case 1:
            defaultPackageName = "com.android.calendar";
            break;
        case 2:
            defaultPackageName = "com.android.deskclock";
            break;
        default:
            break;
        }
        try {
            // getLaunchIntentForPackage returns null for a package that is not installed or has no
            // launcher activity. The exception from setFlags on that null is what moves control to
            // the next fallback.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity context
            // such as a service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(defaultPackageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception defaultLaunchException) {
                String toolName = getToolName(type);
                getInstance();
                // "no" marks that the user has not picked an app yet. The saved value is keyed by
                // the tool name from getToolName.
                String savedPackageName = PrefHelper.getString(toolName, "no");
                if (savedPackageName.equals("no")) {
                    showAppSelectDialog(context, type);
                } else {
                    Intent intent = context.getPackageManager().getLaunchIntentForPackage(savedPackageName);
                    // The saved app may have been uninstalled since it was chosen; the chooser is
                    // then shown again.
                    if (intent == null) {
                        showAppSelectDialog(context, type);
                    } else {
                        try {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception savedLaunchException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Offers every installed app that findToolApps accepts. TYPE_SYSTEM_ALERT lets the dialog show
     * above other apps from a non-activity context, which needs the overlay permission. When no
     * app qualifies, a short toast is shown instead.
     */
    private static void showAppSelectDialog(Context context, int type) {
        ArrayList<ShortcutInfo> apps = findToolApps(context, type);
        String toolName = getToolName(type);
        if (apps != null && apps.size() > 0) {
            AppSelectDialog dialog = new AppSelectDialog(context, toolName, apps);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            dialog.show();
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.mobile_noapp), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Filters listInstalledApps, which stores the package name in summary. An app must have a
     * package name longer than 11 characters that contains the tool name, and a launch intent;
     * "com.android.calculator2" matches type 0, for example.
     */
    private static ArrayList<ShortcutInfo> findToolApps(Context context, int type) {
        String toolName = getToolName(type);
        ArrayList<ShortcutInfo> apps = new ArrayList<ShortcutInfo>();
        ArrayList<ShortcutInfo> installedApps = listInstalledApps(context);
        context.getPackageManager();
        int size = installedApps.size();
        for (int i = 0; i < size; i++) {
            if (installedApps.get(i).summary.length() > 11
                    && installedApps.get(i).summary.indexOf(toolName) != -1
                    && installedApps.get(i).intent != null) {
                try {
                    apps.add(installedApps.get(i));
                } catch (Exception e) {
                }
            }
        }
        return apps;
    }

    /**
     * Starts a ThemeCopyFinishThread with the package, source folder, activity and handler; the
     * work runs on that new thread, not the caller's.
     */
    public final void loadThemeAsync(Handler handler, Activity context, String packageName, String sourceDir) {
        Thread t = new ThemeCopyFinishThread(this, sourceDir, context, packageName, handler);
        t.start();
    }

    /**
     * Must be called on the UI thread because it shows a ProgressDialog on the activity. The
     * dialog, handler and result code go to a ThemeCopyThread, which runs separately from the
     * caller.
     */
    public final void startThemeChange(int result, Handler handler, Activity context, String packageName, String sourceDir) {
        ProgressDialog pDialog = ProgressDialog
                .show(context,
                        "",
                        context.getResources().getString(R.string.activity_mythemes_theme_ischanging));

        Thread t = new ThemeCopyThread(this, sourceDir, context, packageName, pDialog, handler, result);
        t.start();
    }

    public final void applyThemeAsync(int state, Handler handler, Activity context,
            String packageName, String sourceDir, ProgressDialog pDialog, int result) {
        // Unlike startThemeChange, this does not create a dialog; it passes on the one the caller
        // supplies, along with state and result.
        Thread t = new ThemeDownloadThread(this, packageName, sourceDir, context, pDialog, handler, result, state);
        t.start();

    }

    /**
     * Applies user theme theme_id. Its name is "u_" + base package + "_" + id, where the base is
     * the second part of the current name when that is already a user theme. Current
     * "com.example.app" with id 42 gives "u_com.example.app_42"; current "u_com.example.app_42"
     * with id 7 gives "u_com.example.app_7".
     */
    public final void applyUserTheme(Context context, long theme_id) {
        String currentTheme = getCurrentThemePackage(context);
        String userTheme = "u_" + (getCurrentThemePackage(context).startsWith("u_")
                ? getCurrentThemePackage(context).split("_")[1] : getCurrentThemePackage(context)) + "_"
                + Long.toString(theme_id);
        try {
            // Copies the theme from the shared root into the private files folder, which every
            // loader reads first.
            if (!userTheme.equals(context.getPackageName())) {
                copyDirectory(context, getThemeDir() + userTheme,
                        context.getFilesDir().getAbsolutePath() + File.separator + userTheme);
            }
            // Removes the previous private copy, unless it is the theme being applied or the
            // built-in theme, which has no copy.
            if (!currentTheme.equals(userTheme) && !currentTheme.equals(context.getPackageName())) {
                deleteDirectory(context, context.getFilesDir().getAbsolutePath() + File.separator + currentTheme);
            }
            saveThemePackageName(userTheme);
            // Empties the bitmap cache so nothing decoded for the previous theme is served from
            // it.
            clearBitmapCache();
            DeviceSettings.getInstance();
            // While the service is enabled, a THEME_CHANGED_ACTION broadcast carries the theme
            // name and changetype 0; otherwise the preference is simply written again.
            if (DeviceSettings.isAssistantTouchEnabled()) {
                Intent intent = new Intent();
                intent.setAction(EasyTouchService.THEME_CHANGED_ACTION);
                intent.putExtra("theme", userTheme);
                intent.putExtra("changetype", 0);
                context.sendBroadcast(intent);
            } else {
                getInstance();
                saveThemePackageName(userTheme);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportError(context, e);
            EventTracker.reportError(context, e.getMessage());
        }
    }

    /**
     * Deletes the theme folder on a ThemeCleanupThread while a progress dialog shows, so this must
     * run on the UI thread. When AppConfig.checkUpdates is set, the theme id is also appended to
     * the backed-up paid list. If the network is also available, a ThemeFileInstallThread is
     * started for that id.
     */
    public final void deleteTheme(MyThemeActivity context,
            String themeId, boolean isChecked, Handler handler) {
        File file = new File(getThemeDir()+themeId);
        ProgressDialog pDialog = ProgressDialog
                .show(context,
                        "",
                        context.getResources().getString(R.string.activity_mythemes_theme_isdeleteing));

        Thread t = new ThemeCleanupThread(this, isChecked, themeId, context, file, pDialog, handler);
        t.start();

        if (AppConfig.checkUpdates) {
            getInstance();
            saveBackupPaidTheme(context, themeId, false);
            if (NetworkUtils.isNetworkAvailable(context)) {
                Thread installThread = new ThemeFileInstallThread(this, themeId, context);
                installThread.start();
            }
        }
    }

    /**
     * Built-in loader for selected-state images. "drawable" builds a selected/unselected
     * StateListDrawable from this app's selector resource. "drawable-hdpi" or "drawable-xhdpi"
     * decodes the named resource once into the cache under "<package>/drawable-xhdpi/<name>". Any
     * other folder name returns the resource drawable directly.
     */
    private Drawable loadStateOrDrawable(Context c, String theme_package_name, String theme_xml_name) throws Exception {
        Drawable stateDrawable = null;
        Resources myOwnResources = c.getResources();
        if (theme_package_name.equals("drawable")) {
            StateListDrawable drawables = new StateListDrawable();
            Drawable selectedButton = loadSelectedDrawable(c, theme_xml_name, 2);
            Drawable unselectedButton = loadSelectedDrawable(c, theme_xml_name, 3);
            // A StateListDrawable uses the first entry that matches, so the selected entry is
            // added before its negated partner.
            drawables.addState(new int[] { android.R.attr.state_selected }, selectedButton);
            drawables.addState(new int[] { -android.R.attr.state_selected }, unselectedButton);
            stateDrawable = drawables;
        } else if (theme_package_name.equals("drawable-hdpi")
                || theme_package_name.equals("drawable-xhdpi")) {
            String file_name = c.getPackageName() + File.separator
                    + "drawable-xhdpi" + File.separator + theme_xml_name;

            int resId = myOwnResources.getIdentifier(theme_xml_name,
                    "drawable", c.getPackageName());

            if (getCachedBitmap(file_name) == null) {
                Bitmap bitMap = BitmapFactory.decodeResource(myOwnResources, resId);
                bitmapCache.putBitmap(file_name, bitMap);
            }
            stateDrawable = new BitmapDrawable(c.getResources(),
                    getCachedBitmap(file_name));
        } else {
            stateDrawable = myOwnResources.getDrawable(myOwnResources
                    .getIdentifier(theme_xml_name, "drawable",
                            c.getPackageName()));
        }
        return stateDrawable;
    }

    /**
     * Pressed-state twin of loadStateOrDrawable, used for built-in views that react to touch
     * rather than selection.
     */
    public final Drawable loadDrawableFromResources(Context c, String theme_package_name, String theme_xml_name) throws Exception {
        Drawable stateDrawable = null;
        Resources myOwnResources = c.getResources();
        if (theme_package_name.equals("drawable")) {
            StateListDrawable drawables = new StateListDrawable();
            Drawable pressedButton = loadPressedDrawable(c, theme_xml_name, 0);
            Drawable unpressedButton = loadPressedDrawable(c, theme_xml_name, 1);
            drawables.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
            drawables.addState(new int[] { -android.R.attr.state_pressed }, unpressedButton);
            stateDrawable = drawables;
        } else if (theme_package_name.equals("drawable-hdpi")
                || theme_package_name.equals("drawable-xhdpi")) {
            String file_name = c.getPackageName() + File.separator
                    + "drawable-xhdpi" + File.separator + theme_xml_name;

            int resId = myOwnResources.getIdentifier(theme_xml_name,
                    "drawable", c.getPackageName());

            if (getCachedBitmap(file_name) == null) {
                Bitmap bitMap = BitmapFactory.decodeResource(myOwnResources, resId);
                bitmapCache.putBitmap(file_name, bitMap);
            }
            stateDrawable = new BitmapDrawable(c.getResources(),
                    getCachedBitmap(file_name));
        } else {
            stateDrawable = myOwnResources.getDrawable(myOwnResources
                    .getIdentifier(theme_xml_name, "drawable",
                            c.getPackageName()));
        }
        return stateDrawable;
    }

    /**
     * Gives a text view a selected/unselected drawable through postTextDrawable. The built-in
     * theme reads this app's resources, the "drawable" folder builds a state list from the theme's
     * selector, and other folders load a single theme image. Any failure retries with built-in
     * resources, and a failure there is ignored.
     */
    public final void setTextViewBackground(TextView view, Context context,
                                            String theme_package_name, String theme_xml_name) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadStateOrDrawable(context, theme_package_name, theme_xml_name);
                postTextDrawable(view, theme_drawable, context);
            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable drawables = new StateListDrawable();
                    Drawable selectedButton = loadSelectedThemeDrawable(context, theme_package_name, theme_xml_name, 2);
                    Drawable unselectedButton = loadSelectedThemeDrawable(context, theme_package_name, theme_xml_name, 3);
                    drawables.addState(new int[] { android.R.attr.state_selected }, selectedButton);
                    drawables.addState(new int[] { -android.R.attr.state_selected }, unselectedButton);
                    postTextDrawable(view, drawables, context);
                } else {
                    // Both branches load a single image from the named theme folder through
                    // loadDrawableFromTheme.
                    if (theme_package_name.equals("drawable-hdpi")) {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postTextDrawable(view, theme_drawable, context);

                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postTextDrawable(view, theme_drawable, context);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadStateOrDrawable(context, theme_package_name, theme_xml_name);
                postTextDrawable(view, theme_drawable, context);
            } catch (Exception fallbackException) {

            }
        }
    }

    /**
     * Pressed-state variant of setTextViewBackground: it uses loadDrawableFromResources and
     * loadPressedDrawable, and sends the failure fallback through postViewDrawable with result 2.
     */
    public final void setTextViewPressedBackground(TextView view, Context context,
                                                   String theme_package_name, String theme_xml_name) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postTextDrawable(view, theme_drawable, context);
            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable drawables = new StateListDrawable();
                    Drawable pressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 0);
                    Drawable unpressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 1);
                    drawables.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
                    drawables.addState(new int[] { -android.R.attr.state_pressed }, unpressedButton);
                    postTextDrawable(view, drawables, context);
                } else {
                    if (theme_package_name.equals("drawable-hdpi")) {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postTextDrawable(view, theme_drawable, context);
                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postTextDrawable(view, theme_drawable, context);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postViewDrawable(view, 2, theme_drawable);
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * ImageView variant of setTextViewBackground with selected/unselected states, always posted
     * with result 1 through ThemeImageSetter.
     */
    public final void setImageBackground(ImageView view, Context context, String theme_package_name, String theme_xml_name) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadStateOrDrawable(context, theme_package_name, theme_xml_name);
                postImageDrawable(view, 1, theme_drawable);

            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable drawables = new StateListDrawable();
                    Drawable selectedButton = loadSelectedThemeDrawable(context, theme_package_name, theme_xml_name, 2);
                    Drawable unselectedButton = loadSelectedThemeDrawable(context, theme_package_name, theme_xml_name, 3);
                    drawables.addState(new int[] { android.R.attr.state_selected }, selectedButton);
                    drawables.addState(new int[] { -android.R.attr.state_selected }, unselectedButton);
                    postImageDrawable(view, 1, drawables);

                } else {
                    if (theme_package_name.equals("drawable-hdpi")) {

                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postImageDrawable(view, 1, theme_drawable);
                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postImageDrawable(view, 1, theme_drawable);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadStateOrDrawable(context, theme_package_name, theme_xml_name);
                postImageDrawable(view, 1, theme_drawable);
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Pressed-state ImageView variant; the caller's result value is handed unchanged to
     * ThemeImageSetter on every path.
     */
    public final void setImageBackgroundAt(ImageView view, Context context, String theme_package_name, String theme_xml_name, int result) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postImageDrawable(view, result, theme_drawable);
            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable mTransparentButton = new StateListDrawable();
                    Drawable pressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 0);
                    Drawable unselectedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 1);
                    mTransparentButton.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
                    mTransparentButton.addState(new int[] { -android.R.attr.state_pressed }, unselectedButton);
                    postImageDrawable(view, result, mTransparentButton);
                } else {
                    if (theme_package_name.equals("drawable-hdpi")) {

                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postImageDrawable(view, result, theme_drawable);
                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postImageDrawable(view, result, theme_drawable);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postImageDrawable(view, result, theme_drawable);
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Pressed-state background for any View, posted with result 0 through
     * ThemeViewBackgroundSetter and falling back to built-in resources.
     */
    public final void setViewBackground(View view, Context context, String theme_package_name, String theme_xml_name) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postViewDrawable(view, 0, theme_drawable);
            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable mTransparentButton = new StateListDrawable();
                    Drawable pressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 0);
                    Drawable unselectedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 1);
                    mTransparentButton.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
                    mTransparentButton.addState(new int[] { -android.R.attr.state_pressed }, unselectedButton);
                    postViewDrawable(view, 0, mTransparentButton);
                } else {
                    if (theme_package_name.equals("drawable-hdpi")) {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postViewDrawable(view, 0, theme_drawable);
                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postViewDrawable(view, 0, theme_drawable);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postViewDrawable(view, 0, theme_drawable);
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Chooses the drawable source as setViewBackground does, but posts it through
     * ThemeAlphaBackgroundSetter. The outer catch only prints a failure of the built-in fallback.
     */
    public final void setPanelBackground(View view, Context context, String theme_package_name, String theme_xml_name) {
        try {
            try {
                if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                    postBackgroundDrawable(context, view, loadDrawableFromResources(context, theme_package_name, theme_xml_name));
                } else if (theme_package_name.equals("drawable")) {
                    StateListDrawable mTransparentButton = new StateListDrawable();
                    Drawable pressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 0);
                    Drawable unselectedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 1);
                    mTransparentButton.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
                    mTransparentButton.addState(new int[] { -android.R.attr.state_pressed }, unselectedButton);
                    postBackgroundDrawable(context, view, mTransparentButton);
                } else if (theme_package_name.equals("drawable-hdpi")) {
                    postBackgroundDrawable(context, view, loadDrawableFromTheme(context, theme_package_name, theme_xml_name));
                } else {
                    postBackgroundDrawable(context, view, loadDrawableFromTheme(context, theme_package_name, theme_xml_name));
                }
            } catch (Exception e) {
                postBackgroundDrawable(context, view, loadDrawableFromResources(context, theme_package_name, theme_xml_name));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns <root>/apps/<appName> without an extension. The root is external storage when
     * StorageHelper reports it available and the cache folder otherwise, and the apps folder is
     * created if missing. Returns null if anything throws.
     */
    private static String getAppsCacheDir(Context context, String appName) {
        String appCacheDir = null;

        try {
            String rootDir = null;
            if (StorageHelper.isExternalStorageAvailable()) {
                rootDir = Environment.getExternalStorageDirectory() + File.separator + "apps";
            } else {
                rootDir = context.getCacheDir().getAbsolutePath() + File.separator + "apps";
            }
            File rootFile = new File(rootDir);
            if (!rootFile.exists()) {
                rootFile.mkdirs();
            }

            appCacheDir = rootDir + File.separator + appName;

        } catch (Exception e) {
            e.printStackTrace();
            appCacheDir = null;
        }

        return appCacheDir;
    }

    /**
     * Decodes <apps folder>/<appName>.png and returns null on any failure, including a missing
     * file.
     */
    private static Bitmap loadPanelBitmap(Context c,String appName) {
        Bitmap result = null;
        FileInputStream input = null;
        try {
            String imgPath = getAppsCacheDir(c,appName)+".png";
            input = new FileInputStream(imgPath);
            result = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Cache read that also tolerates a null cache; a miss returns null.
     */
    private Bitmap getCachedBitmap(String key) {
        Bitmap bitmap = null;
        if (bitmapCache != null) {
            bitmap = bitmapCache.getBitmap(key);
        }
        return bitmap;
    }
    
    /**
     * Built-in nine-patch loader. It decodes the drawable resource and caches it with a ".9"
     * suffix, so the key differs from the plain bitmap's. getNinePatchChunk returns null for an
     * ordinary image and isNinePatchChunk rejects that, so only real nine-patches become a
     * NinePatchDrawable. Otherwise the resource drawable is used as it is.
     */
    private Drawable loadDrawableOrNinePatch(Context context, String theme_package_name, String theme_xml_name) throws Exception {
        Resources myOwnResources = context.getResources();
        Drawable theme_drawable = null;
        if (theme_package_name.equals("drawable-hdpi")
                || theme_package_name.equals("drawable-xhdpi")) {

            String file_name = context.getPackageName() + File.separator
                    + "drawable-xhdpi" + File.separator + theme_xml_name + ".9";

            int resId = myOwnResources.getIdentifier(theme_xml_name,
                    "drawable", context.getPackageName());

            if (getCachedBitmap(file_name) == null) {
                Bitmap bitMap = BitmapFactory.decodeResource(myOwnResources, resId);
                bitmapCache.putBitmap(file_name, bitMap);
            }
            Bitmap bitMap = getCachedBitmap(file_name);

            byte[] chunk = bitMap.getNinePatchChunk();
            boolean result = NinePatch.isNinePatchChunk(chunk);
            if (result) {
                NinePatch np = new NinePatch(bitMap, chunk, null);
                theme_drawable = new NinePatchDrawable(context.getResources(), np);
            } else {
                theme_drawable = myOwnResources.getDrawable(myOwnResources.getIdentifier(theme_xml_name,
                        "drawable", context.getPackageName()));
            }
        } else {
            theme_drawable = myOwnResources.getDrawable(myOwnResources
                    .getIdentifier(theme_xml_name, "drawable",
                            context.getPackageName()));
        }
        return theme_drawable;
    }

    /**
     * Theme nine-patch loader for <theme_package_name>/<theme_xml_name>.9 with ".jj" or ".png"
     * added, read from the private copy or the shared root. A bitmap without a nine-patch chunk
     * falls back to the built-in resource of the same name.
     */
    private Drawable loadNinePatchTheme(Context context, String theme_package_name, String theme_xml_name) throws Exception {
        Drawable theme_drawable = null;
        File file = new File(context.getFilesDir().toString() + File.separator
                + getCurrentThemePackage(context));

        if (file.exists() && file.isDirectory()) {
            String own_res_path = context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".9";
            // Fallback path used by loadBitmapFile when neither private file is readable.
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".9";

            if(getCachedBitmap(own_res_path) == null) {
                Bitmap bitMap = loadBitmapFile(own_res_path, local_path);
                bitmapCache.putBitmap(own_res_path, bitMap);
            }
            Bitmap bitMap = getCachedBitmap(own_res_path);
            
            byte[] chunk = bitMap.getNinePatchChunk();
            boolean result = NinePatch.isNinePatchChunk(chunk);
            if (result) {
                NinePatch np = new NinePatch(bitMap, chunk, null);
                theme_drawable = new NinePatchDrawable(context.getResources(), np);
            } else {
                theme_drawable = loadDrawableOrNinePatch(context, theme_package_name, theme_xml_name);
            }

        } else {
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name+".9";

            if(getCachedBitmap(local_path) == null) {
                Bitmap bitMap = loadBitmapOrPng(local_path);
                bitmapCache.putBitmap(local_path, bitMap);
            }
            Bitmap bitMap = getCachedBitmap(local_path);

            byte[] chunk = bitMap.getNinePatchChunk();
            boolean result = NinePatch.isNinePatchChunk(chunk);
            if (result) {
                NinePatch np = new NinePatch(bitMap, chunk, null);
                theme_drawable = new NinePatchDrawable(context.getResources(), np);
            } else {
                theme_drawable = loadDrawableOrNinePatch(context, theme_package_name, theme_xml_name);
            }
        }

        return theme_drawable;
    }

    /**
     * Applies a stretchable background posted with result 0. Both theme branches use
     * loadNinePatchTheme, and any failure falls back to the built-in nine-patch.
     */
    public final void setViewDrawableDefault(View view,Context context,String theme_package_name, String theme_xml_name) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadDrawableOrNinePatch(context, theme_package_name, theme_xml_name);
                postViewDrawable(view, 0, theme_drawable);
            } else {
                if (theme_package_name.equals("drawable-hdpi")) {
                    // ninepatch
                    theme_drawable = loadNinePatchTheme(context, theme_package_name, theme_xml_name);
                    postViewDrawable(view, 0, theme_drawable);
                } else {
                    theme_drawable = loadNinePatchTheme(context, theme_package_name, theme_xml_name);
                    postViewDrawable(view, 0, theme_drawable);
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadDrawableOrNinePatch(context, theme_package_name, theme_xml_name);
                postViewDrawable(view, 0, theme_drawable);
            } catch (Exception fallbackException) {
            }
        }
    }

    /**
     * Every post helper queues a Runnable on mainHandler, so the view changes later on the UI
     * thread even when the caller is already there.
     */
    private void postViewDrawable(View view, int result, Drawable theme_drawable) {
        Runnable task = new ThemeViewBackgroundSetter(this, result, view, theme_drawable);
        mainHandler.post(task);
    }

    private void postImageDrawable(ImageView view, int result, Drawable theme_drawable) {
        Runnable task = new ThemeImageSetter(this, result, view, theme_drawable);
        mainHandler.post(task);
    }

    private void postTextDrawable(TextView view, Drawable theme_drawable, Context context) {
        Runnable task = new ThemeIconSetter(this, view, theme_drawable, context);
        mainHandler.post(task);
    }

    /**
     * Acts only for non-built-in themes. The first name argument is looked up in the theme's
     * drawable-hdpi folder and posted as the thumb through SeekBarThumbSetter. The other two
     * images are loaded as well, which places them in the bitmap cache.
     */
    public final void setSeekBarThumb(SeekBar seekBar, Context context, String theme_package_name, String theme_ontOnForeground_name, String theme_foregroundSideColor_name) {
        if (!context.getPackageName().equals(getCurrentThemePackage(context))) {
            try {
                Drawable theme_drawable = loadDrawableFromTheme(context, "drawable-hdpi", theme_package_name);
                loadDrawableFromTheme(context, "drawable-hdpi", theme_ontOnForeground_name);
                loadDrawableFromTheme(context, "drawable-hdpi", theme_foregroundSideColor_name);

                Runnable task = new SeekBarThumbSetter(this, seekBar, theme_drawable);
                mainHandler.post(task);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Scales the picture to 284 dp square and writes it as bg_touch.jj into drawable-hdpi of user
     * theme "u_<base>_<theme_id>" under the shared root. The base is derived as in applyUserTheme,
     * and a null bitmap writes nothing.
     */
    public static void saveThemeBackground(Context context, Bitmap bitmap, long theme_id) {
        if (bitmap != null)
            bitmap = scaleBitmap(bitmap, DisplayUtils.dpToPx(context, 284),
                    DisplayUtils.dpToPx(context, 284));

        String packageTemp = getCurrentThemePackage(context).startsWith("u_") ? getCurrentThemePackage(context).split("_")[1] : getCurrentThemePackage(context);

        String theme_input_path = getThemeDir()+"u_"+packageTemp+"_"+Long.toString(theme_id);

        if (bitmap != null) {
            StorageHelper.saveBitmap(bitmap, "bg_touch.jj", theme_input_path + File.separator + "drawable-hdpi");
        }
    }

    /**
     * Creates or refreshes user theme "u_<base>_<theme_id>" by copying the current theme's shared
     * folder. It then writes the 48 dp icon under three names, a pressed/unpressed selector
     * pointing at two of them, and a strings.xml holding default_name in the locale's values
     * folder, where readThemeName looks. Call it before applyUserTheme, which copies that folder
     * into private storage.
     */
    public final void saveThemeIcons(Context context, Bitmap bitmap, long theme_id, String default_name) {
        if (bitmap != null) {
            bitmap = scaleBitmap(bitmap, DisplayUtils.dpToPx(context, 48),
                    DisplayUtils.dpToPx(context, 48));
        }

        String packageTemp = getCurrentThemePackage(context).startsWith("u_") ? getCurrentThemePackage(context).split("_")[1] : getCurrentThemePackage(context);

        String theme_from_path = getThemeDir()+getCurrentThemePackage(context);
        String theme_input_path = getThemeDir()+"u_"+packageTemp+"_"+Long.toString(theme_id);
        copyDirectory(context, theme_from_path, theme_input_path);

        if (bitmap != null) {
            StorageHelper.saveBitmap(bitmap, "btn_assistivetouch.jj", theme_input_path + File.separator + "drawable-hdpi");
            StorageHelper.saveBitmap(bitmap, "btn_assistivetouch_pressed.jj", theme_input_path + File.separator + "drawable-hdpi");
            StorageHelper.saveBitmap(bitmap, "ic_launcher.jj", theme_input_path + File.separator + "drawable-hdpi");
        }

        // Item order does not matter to parsePressedDrawableXml, which finds each item's state
        // attribute wherever it appears.
        StorageHelper.writeTextFile("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n"
                        + "<selector xmlns:android=\"http://schemas.android.com/apk/res/android\">\r\n"
                        + "<item android:drawable=\"@drawable/btn_assistivetouch\" android:state_pressed=\"false\"/>\r\n"
                        + "<item android:drawable=\"@drawable/btn_assistivetouch_pressed\" android:state_pressed=\"true\"/>\r\n"
                        + "</selector>\r\n", "selector_btn_assistive.xml", theme_input_path + File.separator + "drawable");

        StorageHelper.writeTextFile("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n" +
                                "<resources>\r\n" +
                                "<string name=\"app_name\">" + default_name + "</string>\r\n" +
                                "</resources>", "strings.xml",
                        theme_input_path + File.separator + getLocaleValuesDir());
    }

    /**
     * Maps the default language to values-zh for "zh", values-th for "th" and plain values
     * otherwise. These match the folder names used when theme strings are written and read.
     */
    private static String getLocaleValuesDir() {
        String stringDir = "values";

        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();
        locale.getCountry().toLowerCase();

        if ("zh".equals(lang)) {
            stringDir = "values-zh";
        } else if ("th".equals(lang)) {
            stringDir = "values-th";
        }

        return stringDir;
    }

    /**
     * Serializes the whole list to themebeans-bae.obj in the app's private "allthemebeans" folder.
     * ThemeInfo and its fields must be Serializable; a NotSerializableException is an IOException,
     * so it is printed and dropped like other write errors.
     */
    public static void saveThemeBeans(Context context, ArrayList<ThemeInfo> themeList) {
        try {
            ObjectOutputStream output = new ObjectOutputStream(new FileOutputStream(
                    context.getDir("allthemebeans", 0).getAbsolutePath() + "/themebeans-bae.obj"));
            output.writeObject(themeList);
            output.flush();
            output.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存当前使用的主题包名
     * 
     * @param packagename 主题包名
     */
    public static void saveThemePackageName(String packagename) {
        // getCurrentThemePackage reads this key back on every loader call, so a change takes
        // effect with the next lookup.
        PrefHelper.putString("theme_package_name", packagename);
    }

    /**
     * 保存最新的主题列表
     * 
     * @param c 上下文
     * @param themeBeans 最新主题列表
     */
    public static void saveLoadedThemePackages(Context c, ArrayList<ThemeInfo> themeBeans) {
        // Appends each new package name followed by "-" to loaded_theme_package_names in the
        // "config" file: starting from "", the names "a" and "b" give "a-b-". Whether a name is
        // already present is decided by a substring search of the stored text.
        SharedPreferences sharePreferences = c.getSharedPreferences("config", Context.MODE_PRIVATE);
        StringBuilder packagenamebuilder = new StringBuilder(sharePreferences.getString("loaded_theme_package_names", ""));
        for (ThemeInfo themebean : themeBeans) {
            if (-1 == packagenamebuilder.indexOf(themebean.packageName))
            {
                packagenamebuilder.append(themebean.packageName).append("-");
            }
        }
        sharePreferences.edit()
                .putString("loaded_theme_package_names", packagenamebuilder.toString())
                .commit();
    }

    /**
     * 获取umeng的渠道信息，用于参数传递
     * @param context 应用的上下文
     * @return 渠道信息
     */
    public static String getUmengChannel(Context context)
    {
        // Reads the channel meta-data key below and defaults to "gm" when the lookup fails or the
        // value is blank.
        String channel = "gm";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                channel = bundle.getString("UMENG_CHANNEL");
                if (!StringUtil.isBlank(channel)) {

                } else {
                    channel = "gm";
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * 获取主题渠道信息，用于参数传递
     * @param context 应用的上下文
     * @return 渠道信息
     */
    public static String getThemeChannel(Context context)
    {
        // Reads THEME_CHANNEL from the manifest meta-data and defaults to "gp" when the lookup
        // fails or the value is blank.
        String channel = "gp";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getApplicationInfo().packageName, PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (bundle != null) {
                channel = bundle.getString("THEME_CHANNEL");
                if (!StringUtil.isBlank(channel)) {

                } else {
                    channel = "gp";
                }
            }
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * For Chinese locales this returns the country, such as "tw" for zh_TW or "cn" for zh_CN, so
     * the variants can be told apart. Other locales return the language, such as "en".
     */
    public static String getLocaleLanguage() {
        String result = "";
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage().toLowerCase();
        String country = locale.getCountry().toLowerCase();

        if (language.contains("zh")) {
            result = country;
        } else {
            result = language;
        }

        return result;
    }

    /**
     * 向服务器注册设备信息，并将app的信息及注册id上传至服务器端
     */
    public static void uploadRegistrationId(Context context, String deviceToken) {
        // Sends the device id, push token, package, version name and code, country and language as
        // one JSON string in the form field "content" of a POST. A 200 response body is read and
        // discarded, and every failure is printed. The request runs on the calling thread, and
        // Android forbids network access on the main thread.
        try {
            HttpClient client = new DefaultHttpClient();
            HttpPost httpPost = new HttpPost("http://inland.push.service.example:8899/user/gcm/upload");
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            JSONObject jParams = new JSONObject();
            String uuid = DeviceIdHelper.getDeviceId(context);
            String packageName = context.getPackageName();
            String versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            String countryCode = ThemeManager.getCountryCode();
            String nativeLang = ThemeManager.getLanguageCode();

            jParams.put("uuid", uuid);
            jParams.put("regid", deviceToken);
            jParams.put("packagename", packageName);
            jParams.put("versionname", versionName);
            jParams.put("versioncode", versionCode);
            jParams.put("countrycode", countryCode);
            jParams.put("nativelang", nativeLang);

            parameters.add(new BasicNameValuePair("content", jParams.toString()));
            UrlEncodedFormEntity uefe = new UrlEncodedFormEntity(parameters, "UTF-8");
            httpPost.setEntity(uefe);

            HttpResponse response = client.execute(httpPost);
            if (response.getStatusLine().getStatusCode() == 200) {
                EntityUtils.toString(response.getEntity());
            }

        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Recursively copies the files and subfolders of sourceDir into destinationDir, creating
     * folders as needed and overwriting files of the same name. An empty source only creates the
     * destination. Any exception, such as a source that is not a readable folder, stops the copy
     * and is reported to both trackers, leaving a partial copy.
     */
    public final void copyDirectory(Context context, String sourceDir, String destinationDir) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        String fileName = null;
        try {
            File dirFile = new File(destinationDir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            String[] filePaths = (new File(sourceDir)).list();
            File temp = null;
            if (filePaths.length == 0) {
                return;
            }
            for (int i = 0; i < filePaths.length; i++) {
                // Accepts sourceDir with or without a trailing separator.
                if (sourceDir.endsWith(File.separator)) {
                    temp = new File(sourceDir + filePaths[i]);
                } else {
                    temp = new File(sourceDir + File.separator + filePaths[i]);
                }
                if (temp.isFile()) {
                    fileName = destinationDir + File.separator + filePaths[i];
                    inStream = new FileInputStream(temp);
                    outStream = new FileOutputStream(fileName);
                    // Streams each file in 5 KB chunks, so large images are not read into memory
                    // at once.
                    byte[] buffer = new byte[1024 * 5];
                    int length;
                    while ((length = inStream.read(buffer)) != -1) {
                        outStream.write(buffer, 0, length);
                    }
                    outStream.flush();
                    outStream.close();
                    inStream.close();
                }
                if (temp.isDirectory()) {
                    new File(destinationDir + File.separator + filePaths[i]).mkdirs();
                    copyDirectory(context, sourceDir + File.separator + filePaths[i], destinationDir + File.separator
                            + filePaths[i]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportError(context, e);
            EventTracker.reportError(context, e.getMessage());
        }
    }

    /**
     * Plain files are deleted at once. A folder is first renamed with the current time in
     * milliseconds appended, then emptied and removed, so its original path becomes free straight
     * away.
     */
    public static void deleteFileRecursively(File file) {
        if (file.isFile()) {
            file.delete();
        } else {
            // 先改名再递归删除
            File renamed = new File(file.getAbsolutePath() + System.currentTimeMillis());
            file.renameTo(renamed);
            if (renamed.isDirectory()) {
                File[] children = renamed.listFiles();
                if (children != null && children.length != 0) {
                    for (int i = 0; i < children.length; i++) {
                        deleteFileRecursively(children[i]);
                    }
                    renamed.delete();
                } else {
                    renamed.delete();
                }
            }
        }
    }

    /**
     * Uses the same rename-then-delete scheme as deleteFileRecursively. If the rename fails, the
     * folder is emptied and removed in place; errors are reported to both trackers.
     */
    public final void deleteDirectory(Context context, String path) {
        try {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            } else {
                File renamed = new File(file.getAbsolutePath() + System.currentTimeMillis());
                // 改名失败时直接递归删除原目录
                if (!file.renameTo(renamed) && file.isDirectory()) {
                    File[] files = file.listFiles();
                    if (files == null || files.length == 0) {
                        file.delete();
                        return;
                    }
                    for (int i = 0; i < files.length; i++) {
                        deleteDirectory(context, files[i].getAbsolutePath());
                    }
                    file.delete();
                }
                if (renamed.isDirectory()) {
                    File[] files = renamed.listFiles();
                    if (files != null && files.length != 0) {
                        for (int i = 0; i < files.length; i++) {
                            deleteDirectory(context, files[i].getAbsolutePath());
                        }
                        renamed.delete();
                    } else {
                        renamed.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AnalyticsTracker.reportError(context, e);
            EventTracker.reportError(context, e.getMessage());
        }
    }

    /**
     * Loads <theme_package_name>/<theme_xml_name> of the current theme as a BitmapDrawable, cached
     * under the path without its extension. Both branches check only for the ".jj" file and return
     * the app's drawable of the same name when it is absent. When it exists, loadBitmapFile or
     * loadBitmapOrPng still accept a ".png" as well.
     */
    public final Drawable loadDrawableFromTheme(Context context,
            String theme_package_name, String theme_xml_name) throws Exception {
        Drawable theme_drawable = null;
        File file = new File(context.getFilesDir().toString() + File.separator
                + getCurrentThemePackage(context));

        if (file.exists() && file.isDirectory()) {

            File ch = new File(context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name + ".jj");
            if (!ch.exists()){
                theme_drawable = getDrawableById(context, theme_xml_name);
                return theme_drawable;
            } 

            String imgPath = context.getFilesDir().toString() + File.separator
                    + getCurrentThemePackage(context) + File.separator + theme_package_name + File.separator
                    + theme_xml_name;
            // Shared-root path that loadBitmapFile falls back to when neither private file is
            // readable.
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name;

            if(getCachedBitmap(imgPath) == null) {
                Bitmap bmp = loadBitmapFile(imgPath, local_path);
                bitmapCache.putBitmap(imgPath, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(imgPath));
        } else {
            String local_path = getThemeDir()+getCurrentThemePackage(context)+"/"+theme_package_name+"/"+theme_xml_name;

            File ch = new File(local_path + ".jj");
            if (!ch.exists()){
                theme_drawable = getDrawableById(context, theme_xml_name);
                return theme_drawable;
            } 

            if(getCachedBitmap(local_path) == null) {
                Bitmap bmp = loadBitmapOrPng(local_path);
                bitmapCache.putBitmap(local_path, bmp);
            }

            theme_drawable = new BitmapDrawable(context.getResources(), getCachedBitmap(local_path));
        }

        return theme_drawable;
    }

    /**
     * Looks up this app's drawable by name. getIdentifier returns 0 for an unknown name, and
     * getDrawable(0) then throws Resources.NotFoundException to the caller.
     */
    private static Drawable getDrawableById(Context context, String defaultString) {
        Drawable drawable = null;
        Resources myOwnResources = context.getResources();
        int resourceId = myOwnResources.getIdentifier(defaultString, "drawable", context.getPackageName());
        drawable = myOwnResources.getDrawable(resourceId);
        return drawable;
    }

    /**
     * Tries path+".jj", then path+".png", then defaultPath through loadBitmapOrPng, which throws
     * FileNotFoundException when neither of its files exists. The .png and default steps run only
     * when the .jj file is absent or unreadable.
     */
    private static Bitmap loadBitmapFile(String path, String defaultPath) throws Exception {
        Bitmap bitmap = null;
        String jjPath = path + ".jj";

        File file = new File(jjPath);

        if (file.exists() && file.canRead()) {
            bitmap = decodeSampledStream(new FileInputStream(jjPath));
        } else {
            String pngPath = path + ".png";
            file = new File(pngPath);
            if (file.exists() && file.canRead()) {
                bitmap = decodeSampledStream(new FileInputStream(pngPath));
            }
            if (bitmap == null) {
                bitmap = loadBitmapOrPng(defaultPath);
            }
        }

        return bitmap;
    }

    /**
     * Decodes defaultPath+".jj" if it is readable, else defaultPath+".png". When neither is
     * readable it throws FileNotFoundException, which leads the callers to their built-in
     * fallbacks.
     */
    private static Bitmap loadBitmapOrPng(String defaultPath) throws Exception {
        Bitmap bitMap = null;
        String jjPath = defaultPath + ".jj";
        String pngPath = defaultPath + ".png";

        File file = new File(jjPath);
        if (file.exists() && file.canRead()) {
            bitMap = decodeBitmapFile(jjPath);
        } else {
            file = new File(pngPath);
            if (file.exists() && file.canRead()) {
                bitMap = decodeBitmapFile(pngPath);
            } else {
                throw new FileNotFoundException();
            }
        }
        return bitMap;
    }

    /**
     * Decodes the file at full size; BitmapFactory.decodeFile returns null when the file cannot be
     * decoded.
     */
    private static Bitmap decodeBitmapFile(String file) {
        Options options = new Options();
        Options lowMemoryOptions = new Options();
        lowMemoryOptions.inTempStorage = new byte[100 * 1024];
        lowMemoryOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        lowMemoryOptions.inPurgeable = true;
        lowMemoryOptions.inSampleSize = 4;
        lowMemoryOptions.inInputShareable = true;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * Defaults to the app's own package name, which every loader treats as the signal to use
     * built-in resources.
     */
    public static String getCurrentThemePackage(Context context) {
        return PrefHelper.getString("theme_package_name", context.getPackageName());
    }

    /**
     * Chooses the theme root in this order: existing themeDir, existing altThemeDir, newly created
     * themeDir, newly created altThemeDir, and otherwise the internal folder. The internal folder
     * is also used whenever external storage is not mounted. Nearly every theme lookup calls this,
     * so it may create folders as a side effect.
     */
    public static String getThemeDir() {
        String result = "";
        String sdCardState = Environment.getExternalStorageState();
        if (sdCardState.equals(android.os.Environment.MEDIA_MOUNTED)) {
            File externalThemeDirFile = new File(themeDir);
            if (!externalThemeDirFile.exists()) {
                File alternalThemeDirFile = new File(altThemeDir);
                if (!alternalThemeDirFile.exists()) {
                    if(!externalThemeDirFile.mkdirs()) {
                        if(alternalThemeDirFile.mkdirs()) {
                            result = altThemeDir;
                            currentThemeDir = altThemeDir;
                        } else {
                            result = internalThemeDir;
                            currentThemeDir = internalThemeDir;
                        }
                    } else {
                        result = themeDir;
                        currentThemeDir = themeDir;
                    }
                } else {
                    result = altThemeDir;
                    currentThemeDir = altThemeDir;
                }
            } else {
                result = themeDir;
                currentThemeDir = themeDir;
            }
        } else {
            result = internalThemeDir;
            currentThemeDir = internalThemeDir;
        }
        return result;
    }

    /**
     * Loads ic_launcher (.jj or .png) from the theme's drawable-hdpi folder and caches it by path.
     * Returns null when neither file exists, since the exception skips the cache write.
     */
    public final Bitmap loadLauncherIcon(String theme_package_name) {
        String launcher_icon = getThemeDir()+theme_package_name+File.separator+"drawable-hdpi"+File.separator+"ic_launcher";
        if(getCachedBitmap(launcher_icon) == null) {
            try {
                Bitmap bmp = loadBitmapOrPng(launcher_icon);
                bitmapCache.putBitmap(launcher_icon, bmp);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return getCachedBitmap(launcher_icon);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The ThemeCategorySender runs there after 3000 ms.
     */
    public final void postDelayedAction(String installDir, String packageName, int result) {
        new Handler().postDelayed(new ThemeCategorySender(this, result, packageName, installDir), 3000L);
    }

    /**
     * Empties the shared cache so later loads decode from disk again; a null or already-empty
     * cache is left alone.
     */
    public final void clearBitmapCache() {
        if(bitmapCache != null) {
            BitmapCache cache = bitmapCache;
            if (cache.cache != null && cache.cache.size() > 0) {
                cache.cache.evictAll();
            }
        }
    }

    /**
     * After release, getInstance builds a new singleton. Code still holding this old instance
     * keeps working with its emptied cache.
     */
    public final void release() {
        clearBitmapCache();
        sharedInstance = null;
    }

    /**
     * Returns an app icon for one of three uses (iconType 0, 1 or 2). Each use is cached under
     * Md5Util.md5Short of its own prefix plus package and activity name, so one app can hold a
     * separate bitmap per use. Type 0 reads the saved icon from files/mailpanelapp and types 1 and
     * 2 from the apps cache folder. All fall back to the PackageManager icon, and other types
     * return null.
     */
    public final Bitmap getThemeIcon(Context context, String packageName, String activityName, String appName, int iconType) {
        Bitmap bitMap = null;
        String key = packageName + activityName;
        if (iconType == 0) {
            bitMap = getCachedBitmap(Md5Util.md5Short("panelapp:" + key));
            if (bitMap == null) {
                bitMap = loadMailPanelBitmap(context,appName);
                if(bitMap == null) {
                    bitMap = loadAppIconBitmap(context,packageName,activityName,appName);
                }
                if (bitMap != null) {
                    bitmapCache.putBitmap(Md5Util.md5Short("panelapp:" + key), bitMap);
                }
            }
        } else if (iconType == 1) {
            bitMap = getCachedBitmap(Md5Util.md5Short("appselect:" + key));

            if (bitMap == null) {
                bitMap = loadPanelBitmap(context,appName);
                if(bitMap == null) {
                    bitMap = loadAppIconBitmap(context, packageName, activityName, appName);
                }
                if (bitMap != null) {
                    bitmapCache.putBitmap(Md5Util.md5Short("appselect:" + key), bitMap);
                }
            }
        } else if (iconType == 2) {
            bitMap = getCachedBitmap(Md5Util.md5Short("frequent:" + key));
            if (bitMap == null) {
                bitMap = loadPanelBitmap(context,appName);
                if(bitMap == null) {
                    bitMap = loadAppIconBitmap(context, packageName, activityName, appName);
                }
                if (bitMap != null) {
                    bitmapCache.putBitmap(Md5Util.md5Short("frequent:" + key), bitMap);
                }
            }
        }
        return bitMap;
    }

    /**
     * Gets the activity icon when activityName is given, otherwise the application icon. The
     * drawable is saved with StorageHelper.saveDrawableToFiles and read back from
     * files/mailpanelapp/<appName>.png, so the result is null if that file cannot be read
     * afterwards. Unknown packages or activities give null.
     */
    private static Bitmap loadAppIconBitmap(Context context, String packageName, String activityName, String appName) {
        Bitmap result = null;
        PackageManager pm = context.getApplicationContext().getPackageManager();
        Drawable drawable = null;
        if ((activityName == null) || activityName.equals("")) {
            try {
                drawable = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            try {
                drawable = pm.getActivityInfo(new ComponentName(packageName, activityName),
                        0).loadIcon(pm);
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        if(drawable != null) {
            StorageHelper.saveDrawableToFiles(context, drawable, appName);
            result = loadMailPanelBitmap(context,appName);
        }
        return result;
    }

    /**
     * Decodes files/mailpanelapp/<appName>.png; any failure, including a missing file, returns
     * null.
     */
    private static Bitmap loadMailPanelBitmap(Context c,String appName) {
        Bitmap result = null;
        FileInputStream input = null;
        String imgPath = c.getFilesDir().toString() + File.separator+"mailpanelapp"+File.separator+appName+".png";
        try {
            input = new FileInputStream(imgPath);
            result = BitmapFactory.decodeStream(input);
            input.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Lists installed packages that have a versionName. Each entry gets the label, the package
     * name in summary, the icon, and the launch intent, which is null for apps without a launcher
     * activity.
     */
    private static ArrayList<ShortcutInfo> listInstalledApps(Context context){
        ArrayList<ShortcutInfo> mApps = new ArrayList<ShortcutInfo>();
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);  
        for(int i=0;i<packs.size();i++) {
            PackageInfo p = packs.get(i);  
            if ((p.versionName == null)) {
                continue ; 
            }
            ShortcutInfo newInfo = new ShortcutInfo();  
            newInfo.title = p.applicationInfo.loadLabel(context.getPackageManager()).toString();  
            newInfo.summary= p.packageName;
            newInfo.icon = p.applicationInfo.loadIcon(context.getPackageManager());  
            newInfo.intent = (context.getPackageManager().getLaunchIntentForPackage(p.packageName));
            mApps.add(newInfo);  

        }
        return mApps;
    }

    /**
     * Uploads failedThemePackageNames through ThemeApi.uploadThemes. On success each name is
     * removed from theme_fail_name; on failure with retry set, each name is recorded there again.
     * Synchronized on this instance, as checkThemeBackup is, so the two never edit the lists at
     * the same time.
     */
    public final void removeFailedThemes(Context context, String[] failedThemePackageNames,
            boolean retry) {
        synchronized (this) {            
            new ThemeApi();
            boolean upload_success = ThemeApi.uploadThemes(context, failedThemePackageNames);
            if(upload_success) {
                for(String themePackageName : failedThemePackageNames){
                    SharedPreferences names = context.getSharedPreferences("theme_bak", Context.MODE_PRIVATE);
                    if (themePackageName!=null&&!themePackageName.equals("")) {
                        String failedThemeNames = names.getString("theme_fail_name", "");
                        if (failedThemeNames.contains(themePackageName)) {
                            // Removes ",name" only when a comma or the end of the text follows it,
                            // so ",a,ab" with name "a" becomes ",ab". Pattern.quote makes the dots
                            // in package names match literally.
                            failedThemeNames = failedThemeNames.replaceAll(","+Pattern.quote(themePackageName)+"(?=,|$)", "");
                            names.edit().putString("theme_fail_name", failedThemeNames).commit();
                        }
                    }
                }
            } else {
                if(!upload_success && retry) {
                    for(String themePackageName : failedThemePackageNames){
                        recordFailedTheme(context, themePackageName);
                    }
                }
            }   
        }
    }
    
    /**
     * Until themes_bakup_flag is set, fetches the server's paid list. A null list leaves the flag
     * unset, so the next call tries again. An empty list backs up the local lists. A non-empty
     * list is merged into the backup and then copied over the paid list. Once the flag is set,
     * each call just writes the merged local list into both stores.
     */
    public final void checkThemeBackup(Context c) {
        synchronized(this) {            
            boolean backupDone = c.getSharedPreferences(themeBakName, Context.MODE_PRIVATE).getBoolean("themes_bakup_flag", false);
            if(!backupDone) {
                new ThemeApi();
                ArrayList<String> themes = ThemeApi.fetchThemeList(c);
                if(themes != null) {
                    if(themes.size() == 0) {
                        backupThemes(c);
                        setThemesBackupDone(c);
                    } else {             
                        for(String s : themes) {
                            saveBackupPaidTheme(c, s,false);
                        }
                        String str = mergePaidThemes(c);
                        saveBackupPaidTheme(c, str, true);
                        String[] bakNames = c.getSharedPreferences(themeBakName, Context.MODE_PRIVATE).getString(
                                "paid_themes_bakup", "").split("\\,");
                        if(bakNames.length > 0) {
                            savePaidTheme(c, str, true);
                        }
                        setThemesBackupDone(c);
                    }
                }
            } else {
                backupThemes(c);            
            }
        }
    }
    
    /**
     * Marks the first backup as done, so checkThemeBackup stops asking the server.
     */
    private static void setThemesBackupDone(Context c) {
        c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).edit().putBoolean("themes_bakup_flag", true).commit();
    }
    
    /**
     * Writes the merged list to both the backup and the paid list, replacing each stored value.
     */
    private static void backupThemes(Context c) {
        String str = mergePaidThemes(c);
        saveBackupPaidTheme(c, str, true);
        savePaidTheme(c, str, true);
    }
    
    /**
     * Starts from paid_themes in config_paid_theme and appends every backup entry not already
     * found by a substring search. Paid ",a" with backup ",a,b" gives ",a,b": the entries "" and
     * "a" are already contained, and only "b" is added.
     */
    private static String mergePaidThemes(Context c) {
        SharedPreferences bp = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE); 
        SharedPreferences sp = c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE);
        String str = sp.getString("paid_themes", "");
        String[] bakNames = bp.getString("paid_themes_bakup","").split("\\,");
      //合并付费包名列表
        for(String bakName : bakNames) {
            if(!str.contains(bakName)) {
                str = str + "," + bakName;
            }
        }
        return str;
    }
    
    /**
     * Splitting the stored ",a,b" gives "", "a" and "b", so callers receive an empty first entry
     * too.
     */
    public static String[] getThemeFailNames(Context c) {
        String[] names = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).getString(
                "theme_fail_name", "").split("\\,");
        return names;
    }
    
    /**
     * Appends ",packageName" unless the stored text already contains it; null or empty names are
     * ignored.
     */
    public static void recordFailedTheme(Context c,String packageName) {
        SharedPreferences bp = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE);
        if (packageName!=null&&!packageName.equals("")) {
            String str = bp.getString("theme_fail_name", "");
            if (!str.contains(packageName)) {
                bp.edit().putString("theme_fail_name", str + "," + packageName).commit();
            }
        }
    }

    public static void setFirstLoadFlag(Context c) {
        c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE).edit()
        .putBoolean("first_load_flag", true).commit();
    }
    
    public static boolean isFirstLoadFlag(Context c) {
        boolean firstLoadedFlag = false;
        firstLoadedFlag = c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE).getBoolean("first_load_flag", false);
        return firstLoadedFlag;
    }

    public static void setUploadOldFlag(Context c) {
        c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).edit().putBoolean("upload_old_flag", true)
        .commit();
    }
    
    public static boolean isUploadOldFlag(Context c) {
        boolean uploadOldFlag = false;
        uploadOldFlag = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).getBoolean("upload_old_flag", false);
        return uploadOldFlag;
    }
    
    public static void setUploadOldMyThemeFlag(Context c) {
        c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).edit().putBoolean("upload_old_flag_mytheme", true)
        .commit();
    }
    
    public static boolean isUploadOldMyThemeFlag(Context c) {
        boolean uploadOldMyThemeFlag = false;
        uploadOldMyThemeFlag = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).getBoolean("upload_old_flag_mytheme", false);
        return uploadOldMyThemeFlag;
    }
    
    /**
     * With deleteAll the given text replaces paid_themes, which is how whole merged lists are
     * stored. Otherwise one name is appended with a leading comma if it is not already contained.
     */
    public static void savePaidTheme(Context c, String theme_package_name, boolean deleteAll) {
        SharedPreferences names = c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE);
        if (deleteAll) {
            names.edit().putString("paid_themes", theme_package_name).commit();
    
        } else {
            String str = names.getString("paid_themes", "");
            if (!str.contains(theme_package_name)) {
                str += "," + theme_package_name;
                names.edit().putString("paid_themes", str).commit();
            }
        }
    }

    /**
     * Same add-or-replace rule as savePaidTheme, applied to paid_themes_bakup in the theme_bak
     * file.
     */
    public static void saveBackupPaidTheme(Context c, String theme_package_name, boolean deleteAll) {
        SharedPreferences names = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE);
        if (deleteAll) {
            names.edit().putString("paid_themes_bakup", theme_package_name).commit();
        } else {
            String str = names.getString("paid_themes_bakup", "");
            if (!str.contains(theme_package_name)) {
                str += "," + theme_package_name;
                names.edit().putString("paid_themes_bakup", str).commit();
            }
        }
    }

    /**
     * Reads paid_themes from the "config" file, which markThemePaid writes when
     * AppConfig.checkUpdates is off.
     */
    public static String getPaidThemes(Context c) {
        return c.getSharedPreferences("config", Context.MODE_PRIVATE).getString("paid_themes", "");
    }

    /**
     * Reads the paid list kept through PrefHelper, a separate store from the SharedPreferences
     * files above.
     */
    public static String getSavedPaidThemes() {
        return PrefHelper.getString("paid_themes", "");
    }
    
    /**
     * Records the purchase only when AppConfig.checkUpdates is false, by appending ",<package>" to
     * paid_themes in the "config" file.
     */
    public static void markThemePaid(Context c, ThemeInfo theme) {
        if(AppConfig.checkUpdates) {
            c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE);
        } else {
            SharedPreferences names = c.getSharedPreferences("config", Context.MODE_PRIVATE);
            String str = names.getString("paid_themes", "");
            if (!str.contains(theme.packageName)) {
                str += "," + theme.packageName;
                names.edit().putString("paid_themes", str).commit();
            }
        }
    }
    
    /**
     * Checks for an exact match in the split paid list: config_paid_theme when
     * AppConfig.checkUpdates is set, "config" otherwise. With checkUpdates set, the backup list is
     * checked as well.
     */
    public static boolean isThemePaid(Context c,ThemeInfo beans) {
        String[] paidNames = null;
        boolean result = false;
        
        if(AppConfig.checkUpdates) {
            paidNames = c.getSharedPreferences("config_paid_theme", Context.MODE_PRIVATE).getString(
                    "paid_themes", "").split("\\,");
        } else {
            paidNames = c.getSharedPreferences("config", Context.MODE_PRIVATE).getString(
                    "paid_themes", "").split("\\,");
        }
        for (String name : paidNames) {
            if (beans.packageName.equals(name)) {
                result = true;
                return result;
            }
        }
        
        if(AppConfig.checkUpdates) {
            // 同时检查备份的付费主题
            String[] bakNames = c.getSharedPreferences("theme_bak", Context.MODE_PRIVATE).getString("paid_themes_bakup",
                    "").split("\\,");
            for (String name : bakNames) {
                if (beans.packageName.equals(name)) {
                    return true;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Same as postViewDrawable, but the ThemeBackgroundSetter also receives the callback.
     */
    private void postViewDrawableWithCallback(View view, Drawable theme_drawable, ThemeActionCallback callback) {
        Runnable task = new ThemeBackgroundSetter(this, view, theme_drawable, callback);
        mainHandler.post(task);
    }

    /**
     * Same source choice and fallback as setViewBackground, with the callback handed on to the
     * queued setter.
     */
    public final void setViewBackgroundWithCallback(View view,Context context,String theme_package_name, String theme_xml_name, ThemeActionCallback callback) {
        Drawable theme_drawable = null;
        try {
            if (context.getPackageName().equals(getCurrentThemePackage(context))) {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postViewDrawableWithCallback(view, theme_drawable,callback);
            } else {
                if (theme_package_name.equals("drawable")) {
                    StateListDrawable mTransparentButton = new StateListDrawable();
                    Drawable pressedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 0);
                    Drawable unselectedButton = loadPressedDrawable(context, theme_package_name, theme_xml_name, 1);
                    mTransparentButton.addState(new int[] { android.R.attr.state_pressed }, pressedButton);
                    mTransparentButton.addState(new int[] { -android.R.attr.state_pressed }, unselectedButton);
                    postViewDrawableWithCallback(view, mTransparentButton,callback);
                } else {
                    if (theme_package_name.equals("drawable-hdpi")) {

                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postViewDrawableWithCallback(view, theme_drawable,callback);
                    } else {
                        theme_drawable = loadDrawableFromTheme(context, theme_package_name, theme_xml_name);
                        postViewDrawableWithCallback(view, theme_drawable,callback);
                    }
                }
            }
        } catch (Exception e) {
            try {
                theme_drawable = loadDrawableFromResources(context, theme_package_name, theme_xml_name);
                postViewDrawableWithCallback(view, theme_drawable,callback);
            } catch (Exception fallbackException) {
            }
        }
    }

    private void postBackgroundDrawable(Context context, View view,
            Drawable carouselPanelBackgroundDrawable) {
        Runnable task = new ThemeAlphaBackgroundSetter(this, view, carouselPanelBackgroundDrawable, context);
        mainHandler.post(task);
    }
    
    /**
     * Stores a string setting through PrefHelper.
     */
    public static void saveSetting(String key, String value) {
        PrefHelper.putString(key, value);
    }

    /**
     * Stores tabs as "sortId|title;" entries, such as "3|Hot;5|New;", which loadThemeShopTabs
     * splits back apart; titles must not contain "|" or ";".
     */
    public static void saveThemeShopTabs(Context context, ArrayList<TabInfo> taginfo) {
        StringBuilder sb = new StringBuilder();
        for (TabInfo tabInfo : taginfo) {
            sb.append(tabInfo.getSortId()).append("|").append(tabInfo.getTitle()).append(";");
        }
        context.getSharedPreferences("theme_config", Context.MODE_PRIVATE).edit().putString("themeshoptags", sb.toString()).commit();
    }

    /**
     * Returns files/<fileName>/raw/<packageName> when that file exists, else null.
     */
    public static String getRawFilePath(Context c, String fileName, String packageName) {
        String filePath = c.getFilesDir().toString() + File.separator + fileName + File.separator + "raw" + File.separator
                + packageName;
        
        if (!StorageHelper.fileExists(filePath)) {
            filePath = null;
        } 
        return filePath;
    }

    public static void enableUpdateSwitch() {
        PrefHelper.putBoolean("updateswitch", true);
    }

    public static Boolean isUpdateSwitchOn() {
        return PrefHelper.getBoolean("updateswitch", false);
    }

    /**
     * The key includes the version code, so each app version has its own flag; the getter defaults
     * to true.
     */
    public static void setThemeUpdateFlag(Context c,boolean flag) {
        PrefHelper.putBoolean("showthemeupdateflag" + getVersionCode(c), flag);
    }

    public static boolean getThemeUpdateFlag(Context c) {
        return PrefHelper.getBoolean("showthemeupdateflag" + getVersionCode(c), true);
    }


    /**
     * MODE_MULTI_PROCESS asks the framework to reload the file when another process has changed
     * it, so the flag can be shared across processes.
     */
    public static void setNewThemeExists(Context c, boolean hasNewTheme) {
        c.getSharedPreferences("theme_config", Context.MODE_MULTI_PROCESS).edit().putBoolean("is_newtheme_exist", hasNewTheme).commit();
    }

    public static Boolean isNewThemeExists(Context c) {
        return c.getSharedPreferences("theme_config", Context.MODE_MULTI_PROCESS).getBoolean("is_newtheme_exist", true);
    }

    /**
     * Parses the text written by saveThemeShopTabs. "3|Hot;5|New;" gives TabInfo(3, 0, "Hot") and
     * TabInfo(5, 1, "New"), with the list index as the second argument. String.split drops the
     * trailing empty entry, and a non-numeric sort id throws NumberFormatException.
     */
    public static ArrayList<TabInfo> loadThemeShopTabs(Context context) {
        ArrayList<TabInfo> taginfos = new ArrayList<TabInfo>();
        String tags = context.getSharedPreferences("theme_config", Context.MODE_PRIVATE).getString("themeshoptags", "");
        if (!(tags == "" || tags.equals(""))) {
            String[] taginfosTemp = tags.split(";");
            for (int i = 0; i < taginfosTemp.length; i++) {
                String[] tabbeandatas = taginfosTemp[i].split("\\|");
                int sort = new Integer(tabbeandatas[0]);
                TabInfo info = new TabInfo(sort, i, tabbeandatas[1], ThemeShopFragment.class);
                taginfos.add(info);
            }
        }
        return taginfos;
    }

    /**
     * POSTs channel, package, version code and getLocaleLanguage. Returns null for an empty or
     * "null" response, a missing top-level field, or a status other than 200. A parse error
     * partway through the array returns the themes read so far.
     */
    public static ArrayList<ThemeInfo> fetchLanguageThemes(Context c) {
        String url = "http://themestore.service.example:8080/data/zip/page/querylanguagethemes";
        NullProvider np = new NullProvider();
        RequestParams params = new RequestParams();
        np.init();
        params.put("channel", getUmengChannel(c));
        params.put("package_name", c.getPackageName());
        getInstance();
        params.put("version_code",
                "" + getVersionCode(c));
        getInstance();
        params.put("language",
                getLocaleLanguage());
        String response = np.post(url, params);

        if (response == null || response.trim().equals("") || response.trim().equals("null")) {
            return null;
        }

        ArrayList<ThemeInfo> themeBeans = null;

        // JSON parse
        try {
            JSONObject jsonObj = new JSONObject(response);
            String baseUrl = jsonObj.getString("baseurl");
            String official = jsonObj.getString("official");
            String offiHome = jsonObj.getString("offihome");
            int status = jsonObj.getInt("status");
            if (status != 200) {
                return null; // error
            }
            themeBeans = new ArrayList<ThemeInfo>();
            JSONArray themes = jsonObj.getJSONArray("data");
            if (themes != null) {
                int count = themes.length();
                for (int i = 0; i < count; i++) {
                    JSONObject theme = themes.getJSONObject(i);

                    int id = theme.getInt("id");
                    String packageName = theme.getString("package_name");
                    String name = theme.getString("name");
                    String content = theme.getString("content");
                    int versionCode = theme.getInt("version_code");
                    int weight = theme.getInt("weight");
                    int star = theme.getInt("star");
                    int coin = theme.getInt("coin");
                    int discount = theme.getInt("discount");
                    String download = theme.getString("download");
                    String coverUrl = theme.getString("cover_url");
                    String angle = theme.getString("angle");
                    // Asset URLs are derived from baseurl and the package: baseurl "B/" and
                    // package "p" give "B/icon/p.png", "B/zip/p.zip" and "B/panel/p.png".
                    String iconUrl = baseUrl + "icon/" + packageName + ".png";
                    String packageUrl = baseUrl + "zip/" + packageName + ".zip";
                    String coverPath = baseUrl + "cover/" + coverUrl + "/" + packageName + ".png";
                    // An empty angle stays empty; otherwise it becomes
                    // "<baseurl>angle/<angle>.png".
                    if (!angle.equals("")) {
                        angle = baseUrl + "angle/" + angle + ".png";
                    }
                    String diff = theme.getString("diff");
                    String author = theme.getString("author");
                    String auHome = theme.getString("auhome");
                    String panel_cover_url = baseUrl + "panel/" + packageName + ".png";

                    ThemeInfo theme_item= new ThemeInfo(id, packageName, versionCode, name,
                            content, iconUrl, packageUrl, coverPath, weight, star, coin, discount,
                            angle, diff, baseUrl, download, author, auHome, official, offiHome,panel_cover_url);

                    themeBeans.add(theme_item);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return themeBeans;
    }
    
    /**
     * Sends the same request as fetchLanguageThemes and builds only the first theme whose package
     * name matches. Returns null when none matches, the response is empty or not 200, or JSON
     * parsing fails.
     */
    public static ThemeInfo fetchThemeInfo(Context c, String themePackageName) {
        String url = "http://themestore.service.example:8080/data/zip/page/querylanguagethemes";

        NullProvider np = new NullProvider();
        np.init();
        RequestParams params = new RequestParams();
        params.put("channel", getUmengChannel(c));
        params.put("package_name", c.getPackageName());
        getInstance();
        params.put("version_code",
                "" + getVersionCode(c));
        getInstance();
        params.put("language",
                getLocaleLanguage());
        String response = np.post(url, params);

        if (response == null || response.trim().equals("") || response.trim().equals("null")) {
            return null;
        }

        // JSON parse
        try {
            JSONObject jsonObj = new JSONObject(response);
            String baseUrl = jsonObj.getString("baseurl");
            String official = jsonObj.getString("official");
            String offiHome = jsonObj.getString("offihome");
            int status = jsonObj.getInt("status");
            if (status != 200) {
                return null; // error
            }
            JSONArray themes = jsonObj.getJSONArray("data");
            if (themes != null) {
                int count = themes.length();
                for (int i = 0; i < count; i++) {
                    JSONObject theme = themes.getJSONObject(i);

                    int id = theme.getInt("id");
                    String packageName = theme.getString("package_name");
                    String name = theme.getString("name");
                    String content = theme.getString("content");
                    int versionCode = theme.getInt("version_code");
                    int weight = theme.getInt("weight");
                    int star = theme.getInt("star");
                    int coin = theme.getInt("coin");
                    int discount = theme.getInt("discount");
                    String download = theme.getString("download");
                    String coverUrl = theme.getString("cover_url");
                    String angle = theme.getString("angle");
                    String iconUrl = baseUrl + "icon/" + packageName + ".png";
                    String packageUrl = baseUrl + "zip/" + packageName + ".zip";
                    String coverPath = baseUrl + "cover/" + coverUrl + "/" + packageName + ".png";
                    if (!angle.equals("")) {
                        angle = baseUrl + "angle/" + angle + ".png";
                    }
                    String diff = theme.getString("diff");
                    String author = theme.getString("author");
                    String auHome = theme.getString("auhome");
                    String panel_cover_url = baseUrl + "panel/" + packageName + ".png";

                    if(themePackageName.equals(packageName)) {
                        return new ThemeInfo(id, packageName, versionCode, name,
                                content, iconUrl, packageUrl, coverPath, weight, star, coin, discount,
                                angle, diff, baseUrl, download, author, auHome, official, offiHome,panel_cover_url);
                    }
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Returns this app's versionCode; used as a request parameter and in the update-flag
     * preference key.
     */
    public static int getVersionCode(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi.versionCode;
    }
}
