/*
 * Web search screen: a ProgressWebView loads a search page whose query holds the network operator
 * code, language, OS version, an ad count of 10 and a country code, or a bundled failure page when
 * there is no network. The search box opens a full-screen popup whose autocomplete view is seeded
 * with up to five entries from a comma-separated history kept in the network_url shared
 * preferences. onResume and onBackPressed set the searchReady flag to true, and clearSearchReady
 * sets it to false. While it is false, back reloads the search page instead of closing. Static
 * helpers take the activity as an argument so that the listener and handler classes can reach its
 * state.
 */
package com.calbevex.easytouch.ui350;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.calbevex.assistivetouch.helper.NullProvider;
import com.calbevex.assistivetouch.theme.ThemeManager;
import com.calbevex.assistivetouch.ui.CustomAutoCompleteView;
import com.calbevex.assistivetouch.ui.FilterableListAdapter;
import com.calbevex.assistivetouch.ui.ProgressWebView;
import com.calbevex.assistivetouch.helper.NetworkUtils;
import com.calbevex.simpletools.common.BaseActivity;
import com.calbevex.assistivetouch.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchWebViewActivity extends BaseActivity {
	private RelativeLayout searchLayout;
	SearchWebViewActivity self;
	EditText searchText;
	
	/**
	 * Rows for the popup adapter; each map has an "image" key and a "title" key.
	 */
	private List<Map<String, Object>> historyList;
	
	private FilterableListAdapter suggestionAdapter;
	
	CustomAutoCompleteView autoCompleteView;
	
	ProgressWebView webView;
	
	/**
	 * While true, back closes the screen; after clearSearchReady sets it false, the first back
	 * reloads the search page instead.
	 */
	boolean searchReady = true;
	
	Handler handler = new SearchWebViewHandler(this);
	
	// Posts a delayed task for the activity on the given handler.
	static void postSearchDelayed(SearchWebViewActivity activity, Handler handler) {
		// The 300 ms delay matches the one used after showing the popup in showSuggestionPopup.
		handler.postDelayed(new SearchHideKeyboardRunnable(activity), 300L);
	}
	
	// Prepends the entry to the stored comma-separated history unless it is already there.
	static void saveHistory(SearchWebViewActivity activity, String entry) {
		SharedPreferences prefs = activity.getSharedPreferences("network_url", Context.MODE_PRIVATE);
		String strHistory = prefs.getString("history", "");
		// The check appends a comma, so "a" is blocked only while "a," is present. New entries go
		// first, so the history reads newest first: "b,a," plus "c" becomes "c,b,a,". commit
		// writes synchronously.
		if (!strHistory.contains(entry + ",")) {
			StringBuilder builder = new StringBuilder(strHistory);
			builder.insert(0, entry + ",");
			prefs.edit().putString("history", builder.toString()).commit();
		}
	}
	
	/**
	 * Always returns false after clearing the flag.
	 */
	static boolean clearSearchReady(SearchWebViewActivity activity) {
		activity.searchReady = false;
		return false;
	}
	
	private String buildSearchUrl() {
		TelephonyManager telMng = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		String mcc = telMng.getNetworkOperator();
		
		ThemeManager.getInstance();
		String Language = ThemeManager.getLanguageCode();
		
		String osVersion = android.os.Build.VERSION.RELEASE;
		int adNum = 10;
		ThemeManager.getInstance();

		// The host comes from the search.server system property, or the built-in host and port
		// when it is unset.
		String url = "http://" + System.getProperty("search.server", "203.0.113.10:8084") + "/Search.html";
		
		// Values are joined as given; mcc comes from getNetworkOperator.
		String param = "?mcc=" + mcc + 
					"&language=" + Language + 
					"&os_version=" + osVersion + 
					"&ad_num=" + adNum + 
					"&ned=" + ThemeManager.getCountryCode();

		url = url + param;	
		
		return url;
	}
	
	/**
	 * Posts q, mcc, language and os_version to AdSenseJumpUrl.php through NullProvider. It returns
	 * data.jumpUrl only when the reply is not blank, is not the text null and has status 1. Any
	 * other reply or any exception returns null. For example,
	 * {"msg":"ok","status":1,"data":{"jumpUrl":"u"}} gives "u".
	 */
	protected final String fetchJumpUrl(String q) {
		try {
			NullProvider np = new NullProvider();
			np.init();
			
			com.b.a.a.i params = new com.b.a.a.i();
			TelephonyManager telMng = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			String mcc = telMng.getNetworkOperator();
			ThemeManager.getInstance();
			String Language = ThemeManager.getLanguageCode();
			String os_version = android.os.Build.VERSION.RELEASE;
			
			params.a("q", q);
			params.a("mcc", mcc);
			params.a("language", Language);
			params.a("os_version",os_version);
			
			String url = "http://" + System.getProperty("search.server", "203.0.113.10:8084") + "/php/AdSenseJumpUrl.php";
			String strResp = np.post(url,params);
			if (strResp != null && !strResp.trim().equals("") && !strResp.trim().equals("null")) {
				try {
					JSONObject jObj = new JSONObject(strResp);
					// getString throws JSONException when msg is missing, so a reply without msg
					// also yields null.
					String msg = jObj.getString("msg");
					int status = jObj.getInt("status");
					if (status == 1) {
						JSONObject obj = jObj.getJSONObject("data");
						if (obj != null) {
							String jumpUrl = obj.getString("jumpUrl");
							return jumpUrl;
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * An alpha of 1.0 makes the activity window fully opaque again.
	 */
	public final void restoreWindowAlpha() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = 1.0f;
		getWindow().setAttributes(params);
	}
	
	/**
	 * Builds the adapter from the stored history, shows the popup full screen, then starts the
	 * keyboard task 300 ms later and attaches the text listener that receives the popup.
	 */
	final void showSuggestionPopup(EditText editText) {
		LayoutInflater inflater = LayoutInflater.from(this);
	    View layout = inflater.inflate(R.layout.dialog_select_autocomplete , null);
	    autoCompleteView = 
	        (CustomAutoCompleteView) layout.findViewById(R.id.CustomAutoCompleteView);
	    
	    
		historyList = new ArrayList<Map<String, Object>>();
		SharedPreferences prefs = getSharedPreferences("network_url", Context.MODE_PRIVATE);
		String strHistory = prefs.getString("history", "");
		String[] history = null; 
			
		if(strHistory == "") {
			history = new String[0];
		}
		else
			history = strHistory.split(",");

		if (history != null) {
			// At most five rows: a history of seven entries shows only the first five, which are
			// the newest.
			int max = history.length < 5 ? history.length : 5;
			for (int i = 0; i < max; i++) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("image", R.drawable.ic_history_search);
				map.put("title", history[i]);
				map.put("image", R.drawable.ic_history_search);
				historyList.add(map);
			}
		} else {
			historyList = null;
		}
	    

		suggestionAdapter = new SearchHistoryAdapter(this,this, historyList);
		autoCompleteView.setAdapter(suggestionAdapter);
		
		autoCompleteView.setInputText(editText.getText());
		
		// MATCH_PARENT in both directions plus focusable, so the popup covers the screen and takes
		// key input. INPUT_METHOD_NEEDED lets the soft keyboard appear with it.
		final PopupWindow pw = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT, true);	
		pw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
		pw.setTouchable(true);
		pw.setFocusable(true);
		// With a background drawable set, PopupWindow can be dismissed by an outside touch and by
		// back on older platforms.
		pw.setBackgroundDrawable(new BitmapDrawable());
		pw.setOnDismissListener(new SearchWebViewDismissListener(this));
		
		// getCurrentFocus supplies the window token, so some view must hold focus when this runs.
		pw.showAtLocation(getCurrentFocus(), Gravity.CENTER, 0, 0);
				
		new Handler().postDelayed(
			new SearchToggleKeyboardRunnable(this), 300
		);
		autoCompleteView.setTextListener(new SearchSuggestionListener(this,pw));
	}
	
	/**
	 * When searchReady is false and the device is online, back sets it true and reloads the search
	 * page, so a second back closes the screen. When offline, the screen closes at once.
	 */
	@Override
	public void onBackPressed() {		
		if(!searchReady) {
			searchReady = true;
			if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				webView.loadUrl(this.buildSearchUrl());
			} else {
				this.finish();
			}
		} else {
			this.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before setContentView, or the platform throws.
		getWindow().requestFeature(android.view.Window.FEATURE_INDETERMINATE_PROGRESS);
		setProgressBarIndeterminateVisibility(true);
		setContentView(R.layout.activity_search_webview);
		
		self = this;
		searchLayout = (RelativeLayout)findViewById(R.id.searchlayout);
		searchText = (EditText)findViewById(R.id.searchtext);
		searchText.setOnFocusChangeListener(new SearchFocusChangeListener(this));
		searchText.setCursorVisible(false);
		searchText.setOnClickListener(new SearchBoxClickListener(this));
		
		searchLayout.setOnClickListener(new SearchViewClickListener(this));
		
		webView = (ProgressWebView)findViewById(R.id.webview);
		
		// JavaScript, DOM storage and file access are enabled for the loaded pages.
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		// A wide viewport combined with overview mode zooms the page out to fit the screen width.
		webView.getSettings().setUseWideViewPort(true);
		
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLoadWithOverviewMode(true);		
		
		// Downloads and navigation are handed to listener classes built with this activity.
		webView.setDownloadListener(new SearchDownloadListener(this));
		
		webView.setWebViewClient(new SearchWebViewClient(this));
		
		
	}
		
	@Override
	protected void onResume() {
		super.onResume();		
		
	    // Each resume resets searchReady and reloads either the search URL or the bundled
	    // webfail.html asset.
	    searchReady = true;
	    
	    if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
	    	webView.loadUrl(this.buildSearchUrl());
	    } else {
	    	webView.loadUrl("file:///android_asset/webfail.html");
	    }
		
	}
	
	
}
