/*
 * Main-thread handler for the panel camera activity. Code 2 lets the screen turn off, code 3
 * broadcasts a request to hide the floating button, and codes 101 to 103 forward to the
 * controller. Code 100 closes the activity with a zoom animation and broadcasts a request to open
 * the floating dialog.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.EasyTouchService;

final class PanelCameraHandler extends Handler {

    final PanelScreenCameraActivity activity;

    PanelCameraHandler(PanelScreenCameraActivity cameraActivity) {
        activity = cameraActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 2:
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case 3:

                Intent mIntent = new Intent();
                mIntent.setAction(EasyTouchService.HIDE_FLOATBUTTON_ACTION);
                activity.sendBroadcast(mIntent);

            // Case 3 has no break, so after its broadcast it falls through to this case and also
            // runs initializeFirstTime.
            case 101:
                activity.controller.initializeFirstTime();
                break;
            case 102:
                activity.controller.tryStartCamera();
                break;
            case 103:
                activity.controller.onCameraStarted();
                break;

            case 100:
                activity.finish();
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                Intent i = new Intent();
                i.setAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
                activity.sendBroadcast(i);


        }
    }

}
