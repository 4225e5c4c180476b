package com.calbevex.assistivetouch.ui;

import android.os.Handler;
import android.os.Message;

/**
 * Moves a ProgressPieView one step toward msg.arg1 and comes back every startOffset ms until the
 * pie shows it.
 */
final class PieAnimHandler extends Handler {
	final ProgressPieView view;

	PieAnimHandler(ProgressPieView view) {
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Stops once the target is reached; no further message is sent.
		if (view.progress == msg.arg1) {
			return;
		}
		// One unit per step, so going from 10 to 40 takes 30 steps, 30 × startOffset ms.
		view.setProgress(view.progress < msg.arg1 ? view.progress + 1 : view.progress - 1);
		sendMessageDelayed(obtainMessage(msg.what, msg.arg1, 0), view.startOffset);
	}
}
