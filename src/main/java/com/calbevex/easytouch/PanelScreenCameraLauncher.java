/*
 * Runnable that opens the panel camera activity from the service and sets cameraFlag to false, the
 * counterpart of the full-screen launcher setting it true.
 */
package com.calbevex.easytouch;

import android.content.Intent;

import com.calbevex.assistivetouch.camera.main.PanelScreenCameraActivity;

final class PanelScreenCameraLauncher implements Runnable {

    final EasyTouchService service;
    
    PanelScreenCameraLauncher(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(service.getApplicationContext(),
                PanelScreenCameraActivity.class);
        // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        
        service.cameraFlag = false;
    }
}
