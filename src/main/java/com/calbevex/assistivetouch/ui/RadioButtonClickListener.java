/*
 * Click listener that turns any click on the view it is attached to into performClick on the
 * stored ETRadioButton.
 */
package com.calbevex.assistivetouch.ui;

import android.view.View;

final class RadioButtonClickListener implements View.OnClickListener {

    RadioButtonClickListener(ETRadioButton radioButton) {
        this.button = radioButton;
    }

    @Override
    public final void onClick(View view) {
        button.performClick();
    }

    final ETRadioButton button;
}
