/*
 * Puts an EasyTouchMessage into a capture broadcast, writes the whole Intent to a Parcel and
 * rebuilds it, then checks each field and equality on the copy.
 */
package com.calbevex.assistivetouch;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.calbevex.assistivetouch.bean.EasyTouchMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A captured notification reaches the service as the "easytouchMessage" extra of a broadcast; the
 * package, id and tag that the popup and the helpdesk check read must come through the parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class EasyTouchMessageTest {

    @Test
    public void capturedMessageKeepsItsFieldsAcrossTheBroadcastParcel() {
        EasyTouchMessage message = new EasyTouchMessage();
        message.title = "Alice";
        message.subtitle = "see you at 8";
        // key is never asserted on its own; it is covered only as far as EasyTouchMessage.equals
        // compares it.
        message.key = "0|com.chat|7|tag|10001";
        message.timestamp = 1234L;
        message.packageName = "com.chat";
        message.id = 7;
        message.tag = "et_helpdesk_msg";
        Intent intent = new Intent("com.calbevex.assistivetouch.action_capture_notification");
        intent.putExtra("easytouchMessage", message);

        android.os.Parcel parcel = android.os.Parcel.obtain();
        // A round trip through the Parcel yields a new object. Reading the extra from the original
        // Intent would instead return the same instance and prove nothing.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The rebuilt extras must use the app's class loader, or EasyTouchMessage could not be
        // found when unparceled.
        received.setExtrasClassLoader(EasyTouchMessage.class.getClassLoader());
        EasyTouchMessage copy = received.getParcelableExtra("easytouchMessage");

        assertEquals("Alice", copy.title);
        assertEquals("see you at 8", copy.subtitle);
        assertEquals(1234L, copy.timestamp);
        assertEquals("com.chat", copy.packageName);
        assertEquals(7, copy.id);
        assertEquals("et_helpdesk_msg", copy.tag);
        // copy is a new object, so this passes only through EasyTouchMessage's own equals.
        assertEquals(message, copy);
    }
}
