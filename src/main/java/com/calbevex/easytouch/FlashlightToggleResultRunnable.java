/*
 * Runs on the service handler with the torch state that ServiceTaskRunnable read, and switches the
 * torch to the opposite state. It shows a no-flashlight toast if the device reports no flash, or
 * if any step throws.
 */
package com.calbevex.easytouch;

import android.view.SurfaceHolder;
import android.widget.Toast;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.R;

/** 设置手电筒状态 **/
final class FlashlightToggleResultRunnable implements Runnable {
    /**
     * The torch state at read time. True means the torch was on, so run turns it off.
     */
    final boolean enabled;
    final ServiceTaskRunnable owner;
    
    FlashlightToggleResultRunnable(ServiceTaskRunnable owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }
    
    @Override
    public final void run() {
        // setTorch runs before the hasFlash check, so the toggle is attempted before the device's
        // flash support is known.
        try {
            java.lang.Object settingsHelper = owner.service.settingsHelper;
            SurfaceHolder surfaceHolder = owner.service.surfaceHolder;
            // 根据之前的状态来反转操作
            ((DeviceSettings) settingsHelper).setTorch(
                    owner.service.getApplicationContext(), !this.enabled);
            // 确保支持Flash
            if (!DeviceSettings
                    .hasFlash(owner.service.getApplicationContext())) {
                Toast.makeText(
                        owner.service.getApplicationContext(),
                        owner.service.getApplicationContext().getResources()
                                .getString(R.string.toast_str_noflashlight),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // An exception ends in the same toast as a missing flash, so the user sees one message
            // for both cases.
            Toast.makeText(
                    owner.service.getApplicationContext(),
                    owner.service.getApplicationContext().getResources()
                            .getString(R.string.toast_str_noflashlight),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
