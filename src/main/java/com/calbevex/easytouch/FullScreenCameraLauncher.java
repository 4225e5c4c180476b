/*
 * Runnable that opens the full-screen camera activity from the service and then sets the service's
 * cameraFlag to true.
 */
package com.calbevex.easytouch;

import android.content.Intent;

import com.calbevex.assistivetouch.camera.main.FullScreenCameraActivity;

final class FullScreenCameraLauncher implements Runnable {

    final EasyTouchService service;
    
    FullScreenCameraLauncher(EasyTouchService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        final Intent intent = new Intent(service.getApplicationContext(),
                FullScreenCameraActivity.class);
        // A service has no task of its own, so starting an activity from it needs this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
        
        service.cameraFlag = true;
    }
}
