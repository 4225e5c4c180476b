/*
 * Process-wide singleton that fetches MediaStore thumbnails for an image or video id unless the
 * calling thread's state is CANCEL. Each thread gets a ThreadState on first use, kept in a
 * WeakHashMap keyed by Thread so an entry can be dropped once its thread is no longer reachable.
 * All map access is synchronized on the decoder. After each fetch attempt, any threads waiting on
 * that thread's state monitor are woken.
 */
package com.calbevex.assistivetouch.camera.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.util.WeakHashMap;

public final class ThumbnailDecoder {
	private static ThumbnailDecoder instance = null;
	private final WeakHashMap<Thread, ThreadState> threadStates = new WeakHashMap<>();

	private ThumbnailDecoder() {
	}

	public static ThumbnailDecoder getInstance() {
		synchronized (ThumbnailDecoder.class) {
			if (instance == null) {
				instance = new ThumbnailDecoder();
			}
			return instance;
		}
	}

	private ThreadState getThreadState(Thread t) {
		ThreadState state;
		synchronized (this) {
			state = this.threadStates.get(t);
			if (state == null) {
				state = new ThreadState((byte) 0);

				this.threadStates.put(t, state);
			}
		}
		return state;
	}

	private boolean isDecodeAllowed(Thread t) {
		boolean result;
		synchronized (this) {
			ThreadState state = this.threadStates.get(t);
			// A thread with no entry is allowed to decode.
			result = state == null ? true : state.permission != DecodePermission.CANCEL;
		}
		return result;
	}

	public final Bitmap getThumbnail(ContentResolver cr, long id, boolean isVideo) {
		Bitmap bitmap = null;

		// The state is created before the check, so the check below finds this thread's entry.
		ThreadState state = getThreadState(Thread.currentThread());
		if (!isDecodeAllowed(Thread.currentThread())) {
			String msg = "Thread " + Thread.currentThread()
					+ " is not allowed to decode.";
			// A cancelled thread gets null without any fetch.
			return bitmap;
		}
		try {
			if (isVideo) {
				bitmap = MediaStore.Video.Thumbnails.getThumbnail(cr, id, 3,
						null);
			} else {
				bitmap = MediaStore.Images.Thumbnails.getThumbnail(cr, id, 3,
						null);
			}
		} finally {
			// Runs even if the fetch throws, so threads waiting on this state are still released.
			synchronized (state) {
				state.notifyAll();
			}
		}
		return bitmap;
	}
}
