/*
 * Re-runs the owning view's filter on the whole input text after every edit, and the other two
 * TextWatcher callbacks do nothing. The filter field is read again on each edit, so it can be set
 * or cleared on the view at any time.
 */
package com.calbevex.assistivetouch.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class AutoCompleteTextWatcher implements TextWatcher {
    final CustomAutoCompleteView autoCompleteView;
    
    private AutoCompleteTextWatcher(final CustomAutoCompleteView customAutoCompleteView) {
        super();
        this.autoCompleteView = customAutoCompleteView;
    }
    
    /**
     * The byte argument is ignored. This constructor only lets code in the same package reach the
     * private one.
     */
    AutoCompleteTextWatcher(final CustomAutoCompleteView customAutoCompleteView, final byte b) {
        this(customAutoCompleteView);
    }
    
    @Override
    public final void afterTextChanged(final Editable s) {
        if (this.autoCompleteView.filter != null) {
            this.autoCompleteView.filter.filter(this.autoCompleteView.inputField.getText());
        }
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }
    
    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
