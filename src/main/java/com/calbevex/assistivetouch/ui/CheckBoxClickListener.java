package com.calbevex.assistivetouch.ui;

import android.view.View;
import android.widget.CheckBox;

/**
 * A tap anywhere on the "remember" row ticks or unticks its check box.
 */
final class CheckBoxClickListener implements View.OnClickListener {
    final AppSelectDialog dialog;
    final CheckBox checkBox;

    CheckBoxClickListener(AppSelectDialog dialog, CheckBox checkBox) {
        this.dialog = dialog;
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        // Inverts the current state. setChecked also fires the box's change listener, just as a
        // tap on the box would.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
