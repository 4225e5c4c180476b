package com.calbevex.easytouch;

import android.text.Editable;
import android.text.TextWatcher;

final class FeedBackTextWatcher
  implements TextWatcher
{
  private int start;
  private int tempSelection;
  final FeedBackActivity activity;
  
  FeedBackTextWatcher(FeedBackActivity paramFeedBackActivity)
  {
    this.activity = paramFeedBackActivity;
  }
  
  /**
   * The listener is removed while trimming so the deletions do not call this method again.
   */
  public final void afterTextChanged(Editable paramEditable)
  {
    this.start = this.activity.contentEdit.getSelectionStart();
    this.tempSelection = this.activity.contentEdit.getSelectionEnd();
    this.activity.contentEdit.removeTextChangedListener(this.activity.textWatcher);
    // Trims characters before the cursor until the text fits the 800 limit
    while (FeedBackActivity.countBytes(paramEditable.toString()) > 800)
    {
      // Assumes start is at least 1; with the cursor at 0 and the text still too long, delete gets
      // a negative index.
      paramEditable.delete(this.start - 1, this.tempSelection);
      this.start -= 1;
      this.tempSelection -= 1;
    }
    this.activity.contentEdit.setSelection(this.start);
    this.activity.contentEdit.addTextChangedListener(this.activity.textWatcher);
  }
  
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {}
}
