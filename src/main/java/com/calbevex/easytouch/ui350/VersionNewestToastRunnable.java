/*
 * Shows a short toast with the version_newest string, reaching the Activity through the activity
 * field of the AboutUpdateCheckThread it holds.
 */
package com.calbevex.easytouch.ui350;

import android.widget.Toast;

import com.calbevex.assistivetouch.R;

final class VersionNewestToastRunnable implements Runnable {
    final AboutUpdateCheckThread activity;

    VersionNewestToastRunnable(AboutUpdateCheckThread activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity.activity.getApplicationContext(), this.activity.activity.getString(R.string.version_newest), Toast.LENGTH_SHORT).show();
    }
}
