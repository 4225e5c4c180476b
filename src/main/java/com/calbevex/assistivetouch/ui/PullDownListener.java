package com.calbevex.assistivetouch.ui;

/**
 * A PullDownView's own callback; the view only stores it.
 */
final class PullDownListener implements PullDownCallback {
	/**
	 * Holds only its view; there are no methods because PullDownCallback declares none.
	 */
	final PullDownView view;

	PullDownListener(PullDownView view) {
		this.view = view;
	}
}
