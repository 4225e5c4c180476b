/*
 * Handles clicks for two buttons of the owning auto-complete view, told apart by view id. One
 * empties the input field; the other passes the field's current text to the view's text listener.
 * Clicks from any other view are ignored.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;

import com.calbevex.assistivetouch.R;

final class ClearConfirmClickListener implements View.OnClickListener {
    final CustomAutoCompleteView autoCompleteView;
    
    private ClearConfirmClickListener(final CustomAutoCompleteView customAutoCompleteView) {
        super();
        this.autoCompleteView = customAutoCompleteView;
    }
    
    ClearConfirmClickListener(final CustomAutoCompleteView customAutoCompleteView, final byte b) {
        this(customAutoCompleteView);
    }
    
    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
            case R.id.custom_auto_complete_clear_text: {
                this.autoCompleteView.inputField.setText("");
                break;
            }
            case R.id.custom_auto_complete_confirm_btn: {
                // With no listener set, a confirm click does nothing.
                if (this.autoCompleteView.textListener != null) {
                    this.autoCompleteView.textListener.onStringReceived(this.autoCompleteView.inputField.getText().toString());
                }
                break;
            }
            default:
                break;
        }
    }
}
