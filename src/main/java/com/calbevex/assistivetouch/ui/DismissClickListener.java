/*
 * Click listener that dismisses the AlertDialog it was built with; the ThemeUpdateDialog it also
 * receives is stored but not used on click.
 */
package com.calbevex.assistivetouch.ui;

import android.app.AlertDialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final ThemeUpdateDialog dialog;
    DismissClickListener(ThemeUpdateDialog dialog, AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }
    @Override
    public final void onClick(View v) {
        alertDialog.dismiss();
    }
}
