/*
 * On click, marks the owning ThemeUpdateDialog as stopped, sends its stop state and then dismisses
 * the confirmation AlertDialog, in that order, through the dialog's static helpers.
 */
package com.calbevex.assistivetouch.ui;

import android.app.AlertDialog;
import android.view.View;

/**
 * 取消监听回调，退出之前的对话框
 */
final class ThemeUpdateConfirmListener implements View.OnClickListener {
    final AlertDialog alertDialog;
    final ThemeUpdateDialog dialog;
    ThemeUpdateConfirmListener(ThemeUpdateDialog dialog, AlertDialog alertDialog) {
        this.dialog = dialog;
        this.alertDialog = alertDialog;
    }
    @Override
    public final void onClick(View v) {
        ThemeUpdateDialog.setStopped(dialog);
        ThemeUpdateDialog.sendStopState(dialog);
        alertDialog.dismiss();
    }
}
