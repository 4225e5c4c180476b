/*
 * Empty image list: it reports zero items, returns null for any index and has nothing to release
 * on close.
 */
package com.calbevex.assistivetouch.camera.utils;

import com.calbevex.assistivetouch.camera.image.ImageItem;
import com.calbevex.assistivetouch.camera.image.ImageList;

final class NullImageSource
		implements ImageList {
	private NullImageSource() {
	}

	/**
	 * The byte argument is ignored; it only lets package code reach the private constructor.
	 */
	NullImageSource(byte ignored) {
		this();
	}

	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final ImageItem getImageAt(int index) {
		return null;
	}

	@Override
	public final void close() {
	}
}
