/*
 * On click, resets the service's shared favorType to 1 and favorPosition to -1, then switches from
 * the setting layout to the main custom layout.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class SettingPanelClickListener
  implements View.OnClickListener
{
  final EasyTouchService service;
  
  SettingPanelClickListener(EasyTouchService service)
  {
    this.service = service;
  }
  
  public final void onClick(View view)
  {
    EasyTouchService.favorType = 1;
    EasyTouchService.favorPosition = -1;
    this.service.switchPanel(R.id.lay_setting, R.id.lay_main_custom, true);
  }
}
