package com.calbevex.assistivetouch.broadcastreceiver;

import android.content.BroadcastReceiver;

/**
 * A receiver registered for the screen on and off broadcasts (Intent.ACTION_SCREEN_ON and
 * ACTION_SCREEN_OFF); each owner says what it does with them.
 */
public abstract class ScreenActionReceiver extends BroadcastReceiver {
}
