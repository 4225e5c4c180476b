/*
 * Keeps the feedback content field within a limit of 800, as measured by
 * FeedBackActivity.countBytes. After each edit it deletes characters just before the cursor until
 * the text fits.
 */
package com.calbevex.easytouch;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedBackTextWatcher
  implements TextWatcher
{
  private int start;
  private int tempSelection;
  final FeedBackActivity activity;
  
  FeedBackTextWatcher(FeedBackActivity activity)
  {
    this.activity = activity;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    this.start = this.activity.contentEdit.getSelectionStart();
    this.tempSelection = this.activity.contentEdit.getSelectionEnd();
    // The watcher detaches itself first, so the deletions below don't trigger afterTextChanged
    // again. It is reattached at the end.
    this.activity.contentEdit.removeTextChangedListener(this.activity.textWatcher);
    // Trims characters before the cursor until the text fits the 800 limit
    while (FeedBackActivity.countBytes(editable.toString()) > 800)
    {
      // Deletes from one before the selection start through the selection end, then moves both
      // back by one. For example, with the cursor at 5, index 4 is removed and the cursor becomes
      // 4.
      editable.delete(this.start - 1, this.tempSelection);
      this.start -= 1;
      this.tempSelection -= 1;
    }
    // Puts the cursor where the trimming stopped, so it stays at the edit point.
    this.activity.contentEdit.setSelection(this.start);
    this.activity.contentEdit.addTextChangedListener(this.activity.textWatcher);
  }
  
  public final void beforeTextChanged(CharSequence text, int startPos, int count, int after) {}
  
  public final void onTextChanged(CharSequence text, int startPos, int before, int count) {}
}
