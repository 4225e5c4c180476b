package com.calbevex.simpletools.common.ui;

import android.view.View;
import android.widget.TextView;

// OnClickListener for each radio button to manage other radio button click event
final class RadioClickListener implements View.OnClickListener {

    final TextRadioGroup group;

    RadioClickListener(TextRadioGroup group) {
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // Selects the clicked view and clears all others, so exactly one stays selected.
        for (TextView radio : group.buttons) {
            if (radio == v) {
                this.group.selectButton(radio);
            } else {
                radio.setSelected(false);
            }
        }
    }

}
