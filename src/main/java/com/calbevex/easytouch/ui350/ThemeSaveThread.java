/*
 * Saves a user-made theme on a background thread and then leaves the edit screen. One id, taken
 * from the current time, links the saved button image, the panel background and the theme
 * ThemeManager applies. The thread then either returns a MyThemeActivity intent as the edit
 * activity's result or starts MyThemeActivity with a refresh flag. Last, it dismisses the progress
 * dialog and calls onThemeSaved.
 */
package com.calbevex.easytouch.ui350;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import com.calbevex.assistivetouch.theme.ThemeManager;

final class ThemeSaveThread extends Thread {

    final ThemeEditActivity.ThemeSaveDialog dialog;
    final ProgressDialog progressDialog;

    ThemeSaveThread(ThemeEditActivity.ThemeSaveDialog dialog,
                    ProgressDialog progressDialog) {
        this.dialog = dialog;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        super.run();
        // The id is whole seconds, so 123456789 ms gives 123456; two saves within the same second
        // get the same id.
        long id = System.currentTimeMillis() / 1000L;
        this.dialog.activity.themeStore.saveButtonImage(this.dialog.context, id, this.dialog.nameEdit
                .getText().toString());
        this.dialog.activity.imageStore.applyPanelBackground(this.dialog.context, id);

        Context context = this.dialog.context;
        ThemeManager.getInstance().applyUserTheme(this.dialog.context, id);

        Intent intent = new Intent(this.dialog.context, MyThemeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (this.dialog.activity.returnResult) {
            this.dialog.activity.setResult(-1, intent);
            this.dialog.activity.finish();
        } else {
            intent.putExtra("refresh", true);
            this.dialog.context.startActivity(intent);
        }

        this.progressDialog.dismiss();
        this.dialog.activity.onThemeSaved();
    }
}
