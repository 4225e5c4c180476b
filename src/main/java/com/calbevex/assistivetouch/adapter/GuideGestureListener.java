/*
 * Turns gestures on a guide panel view into actions, reading the mode, pager, view and swiped flag
 * from the owning GuideSwipeTouchListener. A horizontal fling switches the pager between its two
 * pages, and a tap-up forwards to the adapter's panel click listener. A long press toggles recent
 * apps in mode 7 and otherwise forwards to the panel long-click listener.
 */
package com.calbevex.assistivetouch.adapter;

import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calbevex.assistivetouch.device.DeviceController;
import com.calbevex.assistivetouch.helper.Haptics;

final class GuideGestureListener
  extends GestureDetector.SimpleOnGestureListener
{
    final GuideSwipeTouchListener owner;
    
    GuideGestureListener(GuideSwipeTouchListener owner)
    {
        super();
        this.owner = owner;
    }
    
    @Override
    public final boolean onDown(MotionEvent event)
    {
        // && binds tighter than ||. Mode 7 always vibrates on touch-down. Mode 6 vibrates unless
        // the device model matches one of the two listed and Haptics also reports haptic feedback
        // as enabled.
        if (this.owner.mode == 7 || this.owner.mode == 6 && ((!Build.MODEL.equals("Lenovo S810t") && !Build.MODEL.startsWith("vivo X3S"))
                || !Haptics.isHapticFeedbackEnabled(this.owner.adapter.context))) {
            Haptics.vibrateIfEnabled(this.owner.adapter.context.getApplicationContext());
        }
        return super.onDown(event);
    }
    
    @Override
    public final boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY)
    {
        this.owner.swiped = false;
        // Velocities are in pixels per second. A fling at 200 selects page 0 and one at -200
        // selects page 1; anything from -150 to 150 leaves the page unchanged.
        if (velocityX > 150.0F) {
            this.owner.pager.setCurrentItem(0, true);
        } else if (velocityX < -150.0F) {
            this.owner.pager.setCurrentItem(1, true);
        }
        return false;
    }
    
    @Override
    public final void onLongPress(MotionEvent event)
    {
        super.onLongPress(event);
        // In mode 7 the vibration runs even when the recent-apps toggle throws, because the catch
        // only prints the trace.
        if (!this.owner.swiped)
        {
            if (this.owner.mode == 7)
            {
                try
                {
                    DeviceController.getInstance();
                    this.owner.adapter.context.getApplicationContext();
                    DeviceController.toggleRecentApps();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Haptics.vibrateIfEnabled(this.owner.adapter.context.getApplicationContext());
            }
            else
            {
                this.owner.adapter.panelLongClickListener.onLongClick(this.owner.view);
            }
        }
    }
    
    @Override
    public final boolean onScroll(MotionEvent start, MotionEvent end, float distanceX, float distanceY)
    {
        if (!(Math.abs(start.getX() - start.getY()) > 10.0F)) {
            Math.abs(start.getY() - end.getY());
        }
        return false;
    }
    
    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event)
    {
        return false;
    }
    
    @Override
    public final boolean onSingleTapUp(MotionEvent event)
    {
        this.owner.adapter.panelClickListener.onClick(this.owner.view);
        return false;
    }
}
