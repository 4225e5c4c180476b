/*
 * Main-thread handler for the full-screen camera activity that maps message codes to actions. Code
 * 2 lets the screen turn off again, and codes 101 to 103 forward to the activity's
 * CameraController for first setup, camera start and post-start work. Code 100 closes the activity
 * with a zoom animation and broadcasts a request to open the floating dialog.
 */
package com.calbevex.assistivetouch.camera.main;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.calbevex.assistivetouch.R;
import com.calbevex.easytouch.EasyTouchService;

final class CameraHandler extends Handler {

    final FullScreenCameraActivity activity;

    CameraHandler(FullScreenCameraActivity cameraActivity) {
        activity = cameraActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        // A code not listed here matches no case and is ignored.
        switch (message.what) {
            case 2:
                activity.getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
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
                // overridePendingTransition is called right after finish() so that the zoom
                // animation applies to this exit.
                activity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);

                Intent i = new Intent();
                i.setAction(EasyTouchService.ACTION_OPEN_FLOAT_DIALOG);
                activity.sendBroadcast(i);


        }
    }

}
