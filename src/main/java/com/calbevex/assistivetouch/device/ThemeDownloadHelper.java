/*
 * Checks a remote version.json for a newer build of the installed app. If one is found, its
 * version, download URL and texts go into an UpdateInfo, which showUpdateDialog can display. Both
 * URLs are built from AppConfig.updateServerUrl plus the APP_ID manifest metadata. Texts come
 * first from arrays suffixed with the language ThemeManager reports and otherwise from the
 * unsuffixed arrays, and a version that is not newer, or any JSON failure, ends in null.
 */
package com.calbevex.assistivetouch.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calbevex.assistivetouch.bean.UpdateInfo;
import com.calbevex.assistivetouch.helper.AppConfig;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.helper.ResourceHelper;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.UpdateDialog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThemeDownloadHelper {
    /**
     * Created lazily by getInstance; the class keeps no instance state.
     */
    private static ThemeDownloadHelper instance;

    private ThemeDownloadHelper() {
    }

    public static UpdateInfo fetchUpdateInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ThemeManager.getInstance();
        String localeLanguage = ThemeManager.getLocaleLanguage();
        // Stays 0 if the package lookup fails, so any positive verCode then counts as newer.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String updateInfo = new NullProvider().read(buildUpdateUrl(context, "version.json"));
        // A null or blank response, or the literal text null, means no update.
        if (updateInfo != null && !updateInfo.trim().equals("") && !updateInfo.trim().equals("null")) {
            try {
                JSONArray versionArray = new JSONArray(updateInfo);
                // Only the first element is used; an empty array throws, and the outer catch then
                // returns null.
                JSONObject versionObject = versionArray.getJSONObject(0);
                if (versionObject != null) {
                    int latestVersionCode = versionObject.getInt("verCode");
                    if (latestVersionCode > versionCode) {
                        String versionName = versionObject.getString("verName");
                        String apkUrl = buildUpdateUrl(context, versionObject.getString("apkname"));
                        ArrayList<String> descriptions = new ArrayList<>();
                        JSONArray localizedDescriptions = null;
                        try {
                            StringBuilder sb = new StringBuilder();
                            // The key is the base name, an underscore and the language, e.g.
                            // descriptionArray_fr for fr; a missing key leaves the array null and
                            // selects the fallback.
                            localizedDescriptions = versionObject.getJSONArray(sb.append("descriptionArray").append("_").append(localeLanguage).toString());
                        } catch (JSONException e) {
                        }
                        if (localizedDescriptions != null && localizedDescriptions.length() > 0) {
                            for (int index = 0; index < localizedDescriptions.length(); index++) {
                                // A malformed entry throws JSONException into the outer catch, so
                                // the whole check returns null.
                                descriptions.add(localizedDescriptions.getJSONObject(index).getString("description"));
                            }
                        } else {
                            JSONArray defaultDescriptions = null;
                            try {
                                defaultDescriptions = versionObject.getJSONArray("descriptionArray");
                            } catch (Exception e) {
                            }
                            if (defaultDescriptions != null && defaultDescriptions.length() > 0) {
                                for (int index = 0; index < defaultDescriptions.length(); index++) {
                                    descriptions.add(defaultDescriptions.getJSONObject(index).getString("description"));
                                }
                            }
                        }
                        ArrayList<String> titles = new ArrayList<>();
                        JSONArray localizedTitles = null;
                        try {
                            StringBuilder sb2 = new StringBuilder();
                            localizedTitles = versionObject.getJSONArray(sb2.append("titleArray").append("_").append(localeLanguage).toString());
                        } catch (JSONException e) {
                        }
                        // Titles use the same localized-then-default lookup as the descriptions.
                        if (localizedTitles != null && localizedTitles.length() > 0) {
                            for (int index = 0; index < localizedTitles.length(); index++) {
                                titles.add(localizedTitles.getJSONObject(index).getString("title"));
                            }
                        } else {
                            JSONArray defaultTitles = null;
                            try {
                                defaultTitles = versionObject.getJSONArray("titleArray");
                            } catch (JSONException e) {
                            }
                            if (defaultTitles != null && defaultTitles.length() > 0) {
                                for (int index = 0; index < defaultTitles.length(); index++) {
                                    titles.add(defaultTitles.getJSONObject(index).getString("title"));
                                }
                            }
                        }
                        // The package name fills both of the first two fields and empty strings
                        // fill two others; APP_ID is read from metadata again.
                        UpdateInfo result = new UpdateInfo(context.getPackageName(), context.getPackageName(), latestVersionCode, versionName, getMetaDataString(context, "APP_ID"), titles, "", apkUrl, "", descriptions);
                        return result;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static ThemeDownloadHelper getInstance() {
        if (instance == null) {
            instance = new ThemeDownloadHelper();
        }
        return instance;
    }

    /**
     * Produces updateServerUrl, APP_ID, a slash and fileName, with no separator after the base, so
     * the configured URL must end with its own; an absent APP_ID leaves the base, a slash and
     * fileName.
     */
    private static String buildUpdateUrl(Context context, String fileName) {
        StringBuffer stringBuffer = new StringBuffer(AppConfig.updateServerUrl);
        stringBuffer.append(getMetaDataString(context, "APP_ID")).append("/").append(fileName);
        return stringBuffer.toString();
    }

    public static void showUpdateDialog(Context context, UpdateInfo updateInfo) {
        // The dialog style is looked up by its resource name at run time.
        int resourceId = ResourceHelper.getResourceId(context, "style", "MyDialog");
        UpdateDialog updateDialog = new UpdateDialog(context, resourceId, updateInfo);
        updateDialog.show();
    }

    /**
     * Returns the manifest meta-data string for key, or an empty string for a null context, an
     * empty key, a failed lookup or a missing value. Flag 128 is GET_META_DATA. A value that is
     * not a string reads as null, and a null meta-data bundle throws into the outer catch; both
     * end in an empty string.
     */
    private static String getMetaDataString(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            } catch (Exception e) {
            }
            if (applicationInfo != null) {
                Object obj = applicationInfo.metaData.getString(key);
                if (obj != null) {
                    return obj.toString();
                }
            }
        } catch (Exception e) {
        }
        return "";
    }
}
