/*
 * Idle handler that makes sure the image folder exists the first time the message queue goes idle;
 * returning false removes the handler afterwards.
 */
package com.calbevex.assistivetouch.camera.main;

import android.os.MessageQueue;

import com.calbevex.assistivetouch.camera.utils.ImageManager;

final class IdleCleanupHandler implements MessageQueue.IdleHandler {
    final CameraController host;

    IdleCleanupHandler(CameraController controller) {
        host = controller;
    }

    @Override
    public final boolean queueIdle() {
        ImageManager.ensureImageFolder();
        // Run only once.
        return false;
    }
}
