/*
 * Click handler that closes the AboutROOTActivity it was built with and plays a left-in, right-out
 * slide in place of the default closing animation.
 */
package com.calbevex.easytouch;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class AboutRootClickListener
  implements View.OnClickListener
{
  final AboutROOTActivity activity;

  AboutRootClickListener(AboutROOTActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.finish();
    this.activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
  }
}
