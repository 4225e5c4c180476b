/*
 * Reacts to a checkbox toggle by writing the inverted checked state as the theme-update flag
 * through ThemeManager, using the owning dialog's context.
 */
package com.calbevex.assistivetouch.ui;

import android.widget.CompoundButton;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class AutoUpdateCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ThemeUpdateDialog dialog;
    AutoUpdateCheckListener(ThemeUpdateDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        // Checked stores false and unchecked stores true.
        ThemeManager.getInstance().setThemeUpdateFlag(dialog.context, !isChecked);
    }
}
