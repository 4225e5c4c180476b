/*
 * Starts the touch service and checks its floating button against the stored settings. Prefs are
 * written before the service starts, so the service reads them when it builds the button. The
 * tests cover the window type and flags, live size and alpha broadcasts, and a drag that ends with
 * an animated snap to the left edge.
 */
package com.calbevex.easytouch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calbevex.assistivetouch.R;
import com.calbevex.assistivetouch.ui.FloatImageButton;
import com.calbevex.simpletools.common.pref.PrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The service puts its button over the screen, as the button settings say. */
@RunWith(RobolectricTestRunner.class)
public class FloatingButtonTest {

    @Before
    public void setUp() throws Exception {
    }

    /**
     * Smart hide shows up as FLAG_ALT_FOCUSABLE_IM on the button's window. With
     * hide_when_screen_off set, the window type is TYPE_SYSTEM_ALERT.
     */
    @Test
    public void buttonIsAddedAndFollowsItsSettings() throws Exception {
        PrefHelper.putBoolean("hide_when_screen_off", true);
        PrefHelper.putBoolean("smart_hide", true);
        // get() returns the started service instance, which is then used to reach its button.
        EasyTouchService service = ServiceTests.startService().get();

        FloatImageButton button = service.getFloatButton();
        assertTrue(ServiceTests.overlayViews().contains(button));
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) button.getLayoutParams();
        // under the lock screen, and out of the keyboard's way (smart hide)
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT, lp.type);
        assertTrue((lp.flags & WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM) != 0);

        // The size broadcast adds to half the size_float_button dimension. For example, a 60 px
        // dimension gives a base of 30.
        int base = service.getResources().getDimensionPixelSize(R.dimen.size_float_button) / 2;
        service.sendBroadcast(new Intent(EasyTouchService.SETTING_SIZE_CHANGED_ACTION).putExtra("size", 20));
        service.sendBroadcast(new Intent(EasyTouchService.SETTING_ALPHA_CHANGED_ACTION).putExtra("alpha", 100));
        ServiceTests.idle(100);
        // The width is the base plus the broadcast size plus a dot margin on each side. With a
        // base of 30, size 20 and a margin of 4, that is 30 + 20 + 8 = 58.
        assertEquals(base + 20 + 2 * button.getDotMargin(), button.getLayoutParams().width);
        // An alpha extra of 100 must yield a background alpha of 125.
        assertEquals(125, button.getButton().getBackground().getAlpha());
    }

    @Test
    public void shownOverTheLockScreenWhenSetSo() throws Exception {
        PrefHelper.putBoolean("hide_when_screen_off", false);
        EasyTouchService service = ServiceTests.startService().get();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) service.getFloatButton().getLayoutParams();
        // With hide_when_screen_off off, the window type changes to TYPE_SYSTEM_ERROR.
        assertEquals(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR, lp.type);
    }

    @Test
    public void draggedButtonSnapsToTheNearestEdge() throws Exception {
        EasyTouchService service = ServiceTests.startService().get();
        FloatImageButton button = service.getFloatButton();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) button.getLayoutParams();

        // The drag goes from x 150 to 60 and then to 40. The small idles let the button handle
        // each event before the next arrives.
        ServiceTests.touch(button, MotionEvent.ACTION_DOWN, 150, 200);
        ServiceTests.idle(20);
        ServiceTests.touch(button, MotionEvent.ACTION_MOVE, 60, 210);
        ServiceTests.idle(20);
        ServiceTests.touch(button, MotionEvent.ACTION_MOVE, 40, 220);
        // While dragging, lp.x centres the button on the finger: x = 40 - width / 2. For example,
        // a width of 100 gives -10.
        assertEquals(40 - lp.width / 2, lp.x);
        ServiceTests.touch(button, MotionEvent.ACTION_UP, 40, 220);
        // the snap steps come from a worker thread
        for (int i = 0; i < 100 && lp.x != 0; i++) {
            Thread.sleep(20);
            ServiceTests.idle(20);
        }
        // The release point of x 40 lies near the left edge, so the button must end flush at 0 and
        // still be visible.
        assertEquals(0, lp.x);
        assertEquals(View.VISIBLE, button.getVisibility());
    }
}
