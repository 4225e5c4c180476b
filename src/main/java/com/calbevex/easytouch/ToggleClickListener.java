/*
 * Does nothing while the service has actions locked. Otherwise it lets the service handle back
 * first and hides the panel only when back was not handled.
 */
package com.calbevex.easytouch;

import android.view.View;

final class ToggleClickListener
  implements View.OnClickListener
{
  final EasyTouchService service;
  
  ToggleClickListener(EasyTouchService service)
  {
    this.service = service;
  }
  
  public final void onClick(View view)
  {
    if (this.service.actionsLocked) {
      return;
    }
    if (!this.service.handleBackPressed()) {
      this.service.hidePanel(true);
    }
  }
}
