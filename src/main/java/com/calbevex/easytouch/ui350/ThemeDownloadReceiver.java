/*
 * Handles the broadcast for a successful theme-update download. It passes the downloaded file path
 * and theme bean from the intent to the fragment of the shop's selected tab, which unzips the
 * theme. Any other action is ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.bean.NameMap;

final class ThemeDownloadReceiver extends BroadcastReceiver
{
  final ThemeShopActivity shop;

  ThemeDownloadReceiver(ThemeShopActivity shop)
  {
    super();
    this.shop = shop;
  }

  public final void onReceive(Context context, Intent intent)
  {
    String str = intent.getAction();
    // Both extras are read and cast before the action is checked; a missing extra gives null,
    // which is passed on unchanged.
    String saved_file = (String)intent.getSerializableExtra("themeupdate_download_path");
    NameMap bean = (NameMap)intent.getSerializableExtra("updateThemeBean");
    if ("com.calbevex.intent.ACTION_THEMEUPDATE_DOWNLOAD_SUCCESS".equals(str))
      this.shop.pagerAdapter.instantiateFragment(this.shop.viewPager, this.shop.selectedTab).unzipTheme(context, bean, saved_file);
  }
}
