/*
 * Loads one page of themes in a sort category from the theme shop server and turns it into
 * ThemeInfo objects. Besides the returned list it has two side effects. The server's category tabs
 * are stored through ThemeManager.saveThemeShopTabs, and the weight of the page's last theme is
 * stored in AppCache.idMap under the sort key. Asset URLs are built from the response's baseurl
 * plus fixed folder names and the package name.
 */
package com.calbevex.assistivetouch.network;

import android.content.Context;

import com.b.a.a.RequestParams;
import com.calbevex.assistivetouch.helper.AppCache;
import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.model.ThemeInfo;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.ThemeShopFragment;
import com.calbevex.easytouch.ui350.ThemeShopActivity.TabInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Api for ThemeShop
 */
public final class ThemeShopApi {
	
	/**
	 * 主题商店的接口
	 */
	public static ArrayList<ThemeInfo> fetchLanguageThemes(final Context context, int begin, int sort) {
		// Null for an empty body, a status other than 200, or a JSON error before the data array;
		// an error inside the data loop returns the themes parsed so far.
		ArrayList<ThemeInfo> themes = null;
		NullProvider nullProvider = new NullProvider();
		RequestParams reqParams = new RequestParams();
		// Called before any request on this provider.
		nullProvider.init();
		// step1 客户端传入参数
		reqParams.put("channel", ThemeManager.getUmengChannel(context));
		reqParams.put("package_name", context.getPackageName());
		reqParams.put("version_code", "" + ThemeManager.getInstance().getVersionCode(context));
		reqParams.put("language", ThemeManager.getInstance().getLocaleLanguage());
		reqParams.put("sort", new Integer(sort).toString());
		// begin and sort go out as decimal strings.
		reqParams.put("begin", new Integer(begin).toString());
		
		String appRecomandUrl = "http://themes.example:8080/data/zip/page/querylanguagethemes";
		// step2 请求服务器
		String content = nullProvider.get(appRecomandUrl, reqParams);
		if (content != null && !content.trim().equals("") && !content.trim().equals("null")) {
			try {
				JSONObject jo = new JSONObject(content);
				int status = jo.getInt("status");
				if (status != 200) {
					return null;
				}
				String baseUrl = jo.getString("baseurl");
				String officialUrl = jo.getString("official");
				String officialHome = jo.getString("offihome");

				/* 找到从服务器返回的标签分类 */
				JSONArray categoryArray = jo.getJSONArray("sorts");
				if (categoryArray != null) {
					int count = categoryArray.length();
					ArrayList<TabInfo> categorys = new ArrayList<TabInfo>();
					for (int i = 0; i < count; i++) {
						JSONObject sortItem = categoryArray.getJSONObject(i);
						// Each tab gets its sortId, its position in the array, its name, and
						// ThemeShopFragment as the page class.
						categorys.add(new TabInfo(sortItem.getInt("sortId"), 
								i,
								sortItem.getString("sortName"), ThemeShopFragment.class));
					}
					// Tabs are saved before the data is parsed, so they persist even if the theme
					// list then fails.
					ThemeManager.getInstance().saveThemeShopTabs(context, categorys);
				}

				// 所有主题解析
				themes = new ArrayList<ThemeInfo>();
				JSONArray ja = jo.getJSONArray("data");
				if (ja != null) {
					int count = ja.length();
					for (int i = 0; i < count; i++) {
						JSONObject jo1 = ja.getJSONObject(i);
						int id = jo1.getInt("id");
						String packageName = jo1.getString("package_name");
						String name = jo1.getString("name");
						String content1 = jo1.getString("content");
						int versionCode = jo1.getInt("version_code");
						int weight = jo1.getInt("weight");
						// 解析完成，记录该sort下最后一项的权重
						if (i == count - 1) {
							// TODO maybe has bug，请求多次同一个sort的数据会覆盖
							AppCache.idMap.put(sort, weight);
						}
						int star = jo1.getInt("star");
						int coin = jo1.getInt("coin");
						String diff = jo1.getString("diff");
						int discount = jo1.getInt("discount");
						String download = jo1.getString("download");

						String auhome = jo1.getString("auhome");
						String author = jo1.getString("author");
						String coverName = jo1.getString("cover_url");

						String angle = jo1.getString("angle");
						// No separator is inserted, so baseurl must end with one. For example base
						// "B/" and package "p" give B/icon/p.png, B/zip/p.zip,
						// B/cover/cover_url/p.png and B/panel/p.png.
						String iconUrl = baseUrl + "icon/" + packageName + ".png";
						String zipUrl = baseUrl + "zip/" + packageName + ".zip";
						String coverUrl = baseUrl + "cover/" + coverName + "/" + packageName + ".png";
						String miniPanelUrl = baseUrl + "panel/" + packageName + ".png";
						String angleUrl;
						// An empty angle means no corner badge, and angleUrl stays "".
						if (angle.equals("")) {
							angleUrl = "";// 无角标
						} else {
							angleUrl = baseUrl + "angle/" + angle + ".png";
						}
						ThemeInfo theme = new ThemeInfo(id, packageName, versionCode, name, content1,
								iconUrl, zipUrl, coverUrl, weight, star, coin, discount, angleUrl,
								diff, baseUrl, download, author, auhome, officialUrl, officialHome, miniPanelUrl);
						themes.add(theme);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return themes;
	}

}
