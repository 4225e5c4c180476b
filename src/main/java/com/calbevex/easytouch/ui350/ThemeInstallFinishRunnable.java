/*
 * Runs after a theme install to dismiss the preview activity's progress dialog. When the installed
 * theme's id matches the previewed theme, it sets that theme's status to 3 and calls
 * refreshButtons(false).
 */
package com.calbevex.easytouch.ui350;

final class ThemeInstallFinishRunnable implements Runnable {

    final ThemeInstallTask task;

    ThemeInstallFinishRunnable(ThemeInstallTask task) {
        this.task = task;
    }

    public final void run() {
        if (this.task.activity.installDialog != null) {
            this.task.activity.installDialog.dismiss();
        }

        if (task.theme != null
                && task.theme.themeId
                .equals(this.task.activity.theme.themeId)) {
            this.task.activity.theme.status = 3;
            this.task.activity.refreshButtons(false);
        }
    }
}
