/*
 * Fills the second panel with up to eight installed app records from AppRecordDao. It proceeds
 * when the stored previous version name is "4.4.0" or the isHaveInitSecondPanel flag is unset.
 * Each record goes into the next free slot in a fixed slot order, and the flag is set afterwards.
 */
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
  
  SecondPanelInitTask(EasyTouchService service)
  {
    this.service = service;
  }
  
  public final void run()
  {
    boolean bool;
    if ("4.4.0".equals(PrefHelper.getString("preVersionName", ""))) {
      bool = true;
    } else {
      bool = false;
    }
    AppRecordDao appRecordDao = new AppRecordDao(this.service.getApplicationContext());
    
    this.service.getApplicationContext();
    boolean panelSeeded = PrefHelper.getBoolean("isHaveInitSecondPanel", false);
    // This reduces to: return only when the version is not "4.4.0" and the panel is already marked
    // as filled.
    if ((!bool) && ((bool) || (panelSeeded))) {
      return;
    }
    // When the query gives null, or an empty list (which returns just below), the flag is never
    // set, so a later run can try again.
    ArrayList appEntries = appRecordDao.queryInstalled("8");
    if (appEntries != null)
    {
      if (appEntries.size() <= 0) {
        return;
      }
      int recordIndex = 0;
      // At most eight slots are tried, in the order 0, 1, 2, 7, 3, 6, 5, 4, so any records past
      // the eighth are never placed.
      for (int n = 0;; n++)
      {
        int i = 0;
        if (n >= appEntries.size()) {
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
        // recordIndex counts only the slots actually filled, so an occupied slot is skipped and its record
        // is offered to the next slot.
        if (recordIndex >= appEntries.size()) {
          break;
        }
        AppEntry appEntry = (AppEntry)appEntries.get(recordIndex);
        String activityName;
        // An intent like "pkg/.Main" splits into exactly two parts and gives ".Main". No slash, or
        // more than one slash, leaves the activity name null.
        if ((appEntry.intent != null) && (appEntry.intent.contains("/")))
        {
          String[] arrayOfString = appEntry.intent.split("/");
          if (arrayOfString.length == 2) {
            activityName = arrayOfString[1];
          } else {
            activityName = null;
          }
        }
        else
        {
          activityName = null;
        }
        // A slot is taken when mainpanel_record holds mainpanel_1_<slot> as true. For example,
        // with slot 1 taken, record 0 goes to slot 0, slot 1 is skipped, and record 1 goes to slot
        // 2.
        if (!this.service.getApplicationContext().getSharedPreferences("mainpanel_record", Context.MODE_PRIVATE).getBoolean("mainpanel_1_" + i, false))
        {
          recordIndex++;
          
          PrefHelper.putInt("main_panel_1_" + i, 100);
          
          PanelConfig.getInstance();
          Context context = this.service.getApplicationContext();
          
          StringBuilder slotKey = new StringBuilder("1_");
          slotKey.append(i);
          PanelConfig.saveShortcut(context, slotKey.toString(), appEntry.packageName, activityName);
        }
      }
      this.service.getApplicationContext();
      // Set only after the loop, so a run that returns early leaves the panel eligible for filling
      // again.
      PrefHelper.putBoolean("isHaveInitSecondPanel", true);
    }
  }
}
