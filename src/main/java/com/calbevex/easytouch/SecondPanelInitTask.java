package com.calbevex.easytouch;

import android.content.Context;

import com.calbevex.assistivetouch.device.PanelConfig;
import com.calbevex.assistivetouch.database.AppRecordDao;
import com.calbevex.assistivetouch.database.bean.AppEntry;
import com.calbevex.simpletools.common.pref.PrefHelper;

import java.util.ArrayList;

final class SecondPanelInitTask
  implements Runnable
{
  final EasyTouchService service;
  
  SecondPanelInitTask(EasyTouchService paramEasyTouchService)
  {
    this.service = paramEasyTouchService;
  }
  
  public final void run()
  {
    boolean bool;
    // Only an upgrade from 4.4.0 forces the second panel to be seeded again, even if it was seeded
    // before.
    if ("4.4.0".equals(PrefHelper.getString("preVersionName", ""))) {
      bool = true;
    } else {
      bool = false;
    }
    AppRecordDao localAppRecordDao = new AppRecordDao(this.service.getApplicationContext());
    
    this.service.getApplicationContext();
    boolean bool2 = PrefHelper.getBoolean("isHaveInitSecondPanel", false);
    // Reduces to returning when the previous version is not 4.4.0 and the panel was already
    // seeded.
    if ((!bool) && ((bool) || (bool2))) {
      return;
    }
    // When the query returns null, nothing is written and the seeded flag stays unset, so the task
    // runs again next time.
    ArrayList localArrayList = localAppRecordDao.queryInstalled("8");
    if (localArrayList != null)
    {
      if (localArrayList.size() <= 0) {
        return;
      }
      int i1 = 0;
      // Runs over at most eight records, because indexes past 7 break out of the loop.
      for (int n = 0;; n++)
      {
        int i = 0;
        if (n >= localArrayList.size()) {
          break;
        }
        // Maps the record index to its slot on the second panel
        if (n == 0) {
          i = 0;
        } else if (n == 1) {
          i = 1;
        } else if (n == 2) {
          i = 2;
        } else if (n == 3) {
          i = 7;
        } else if (n == 4) {
          i = 3;
        } else if (n == 5) {
          i = 6;
        } else if (n == 6) {
          i = 5;
        } else if (n == 7) {
          i = 4;
        } else {
          break;
        }
        // i1 counts only the slots actually filled, so an occupied slot is skipped and its record
        // is offered to the next slot.
        if (i1 >= localArrayList.size()) {
          break;
        }
        AppEntry localAppEntry = (AppEntry)localArrayList.get(i1);
        String str1;
        // The activity name is kept only for a "package/activity" component with exactly one
        // slash; otherwise null is saved.
        if ((localAppEntry.intent != null) && (localAppEntry.intent.contains("/")))
        {
          String[] arrayOfString = localAppEntry.intent.split("/");
          if (arrayOfString.length == 2) {
            str1 = arrayOfString[1];
          } else {
            str1 = null;
          }
        }
        else
        {
          str1 = null;
        }
        // Leaves any slot the user already recorded in the main panel untouched.
        if (!this.service.getApplicationContext().getSharedPreferences("mainpanel_record", 0).getBoolean("mainpanel_1_" + i, false))
        {
          i1++;
          
          PrefHelper.putInt("main_panel_1_" + i, 100);
          
          PanelConfig.getInstance();
          Context localContext = this.service.getApplicationContext();
          
          StringBuilder localStringBuilder = new StringBuilder("1_");
          localStringBuilder.append(i);
          PanelConfig.saveShortcut(localContext, localStringBuilder.toString(), localAppEntry.packageName, str1);
        }
      }
      this.service.getApplicationContext();
      // Set even when no slot was written, so a non-empty list seeds only once.
      PrefHelper.putBoolean("isHaveInitSecondPanel", true);
    }
  }
}
