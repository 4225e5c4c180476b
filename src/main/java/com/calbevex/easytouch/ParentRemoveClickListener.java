/*
 * Treats the clicked view's grandparent as a LinearLayout item row and asks the service to reset
 * that panel item.
 */
package com.calbevex.easytouch;

import android.view.View;
import android.widget.LinearLayout;

final class ParentRemoveClickListener
  implements View.OnClickListener
{
  final EasyTouchService service;
  
  ParentRemoveClickListener(EasyTouchService service)
  {
    this.service = service;
  }
  
  public final void onClick(View view)
  {
    try
    {
      // A missing parent throws NullPointerException and a grandparent that isn't a LinearLayout
      // throws ClassCastException. Both are caught and printed below.
      LinearLayout itemRow = (LinearLayout)view.getParent().getParent();
      if (itemRow != null) {
        this.service.resetPanelItem(itemRow);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
