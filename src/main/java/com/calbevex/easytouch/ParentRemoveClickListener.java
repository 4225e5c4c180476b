package com.calbevex.easytouch;

import android.view.View;
import android.widget.LinearLayout;

final class ParentRemoveClickListener
  implements View.OnClickListener
{
  final EasyTouchService service;
  
  ParentRemoveClickListener(EasyTouchService paramEasyTouchService)
  {
    this.service = paramEasyTouchService;
  }
  
  /**
   * The tapped view's grandparent is taken as the panel item row to reset.
   */
  public final void onClick(View paramView)
  {
    try
    {
      LinearLayout localLinearLayout = (LinearLayout)paramView.getParent().getParent();
      if (localLinearLayout != null) {
        this.service.resetPanelItem(localLinearLayout);
      }
    }
    catch (Exception localException)
    {
      // A parent that is missing or not a LinearLayout throws; it is only logged, so the tap does
      // nothing.
      localException.printStackTrace();
    }
  }
}
