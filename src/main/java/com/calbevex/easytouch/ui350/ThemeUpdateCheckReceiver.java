/*
 * Reloads the current theme in the selected tab's fragment when the config-file-changed broadcast
 * arrives; any other action is ignored.
 */
package com.calbevex.easytouch.ui350;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.helper.StorageUtils;

final class ThemeUpdateCheckReceiver extends BroadcastReceiver
{
  final ThemeShopActivity shop;

  ThemeUpdateCheckReceiver(ThemeShopActivity shop)
  {
    super();
    this.shop = shop;
  }

  public final void onReceive(Context context, Intent intent)
  {
    String str = intent.getAction();
    if (StorageUtils.CONFIG_FILE_CHANGED_ACTION.equals(str))
      this.shop.pagerAdapter.instantiateFragment(this.shop.viewPager, this.shop.selectedTab).reloadCurrentTheme();
  }
}
