/*
 * Runs the action for a tapped panel view, chosen by its view id. The close id dismisses, app
 * selection opens the launcher picker for the current key and item, and each other known id passes
 * a fixed action code to handleItemAction for the current item.
 */
package com.calbevex.easytouch;

import com.calbevex.assistivetouch.R;

final class MainPanelActionRunnable
  implements Runnable
{
  final MainPanelSelectActivity activity;
  final int actionId;
  
  MainPanelActionRunnable(MainPanelSelectActivity activity, int actionId)
  {
    this.activity = activity;
    this.actionId = actionId;
  }
  
  public final void run()
  {
    switch (this.actionId)
    {
    case R.id.bt_main_panel_close: 
      this.activity.dismiss();
      break;
    case R.id.ll_select_app: 
      // The picker key joins currentKey and the current item's action with an underscore, so key k
      // and action a give "k_a".
      AppLauncherSelectActivity.showForPanelConfig(this.activity.context, MainPanelSelectActivity.currentKey + "_" + MainPanelSelectActivity.currentItem.action, MainPanelSelectActivity.currentItem, MainPanelSelectActivity.currentKey);
      // onSelectApps runs after the picker has been started and before the panel is dismissed.
      this.activity.onSelectApps();
      this.activity.dismiss();
      break;
    case R.id.ll_need_root: 
      this.activity.handleItemAction(MainPanelSelectActivity.currentItem, 11);
      break;
    case R.id.ll_settings: 
      this.activity.handleItemAction(MainPanelSelectActivity.currentItem, 10);
      break;
    case R.id.ll_toolbox: 
      this.activity.handleItemAction(MainPanelSelectActivity.currentItem, 9);
      break;
    case R.id.ll_camera: 
      this.activity.handleItemAction(MainPanelSelectActivity.currentItem, 5);
      break;
    case R.id.ll_mobilephone: 
      this.activity.handleItemAction(MainPanelSelectActivity.currentItem, 4);
      break;
    default: 
      break;
    }
  }
}
