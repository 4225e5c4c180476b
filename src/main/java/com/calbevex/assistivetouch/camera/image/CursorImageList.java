/*
 * Adapts a media-store cursor to ImageList: each lookup moves the one shared cursor to the index
 * and builds an ImageItem from the id in column 0, appended to baseUri. The list owns the cursor,
 * and close() releases it.
 */
package com.calbevex.assistivetouch.camera.image;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;

/**
 * ImageList over a media-store cursor whose first column is the picture's _id.
 */
public final class CursorImageList implements ImageList {
	private final ContentResolver resolver;
	private final Uri baseUri;
	private final Cursor cursor;

	public CursorImageList(ContentResolver resolver, Uri baseUri, Cursor cursor) {
		this.resolver = resolver;
		this.baseUri = baseUri;
		this.cursor = cursor;
	}

	@Override
	public int getCount() {
		return cursor.getCount();
	}

	@Override
	public ImageItem getImageAt(int index) {
		// An index below 0 or at or past getCount() fails the move and yields null.
		if (!cursor.moveToPosition(index)) {
			return null;
		}
		long id = cursor.getLong(0);
		return new ImageItem(resolver, id, ContentUris.withAppendedId(baseUri, id));
	}

	@Override
	public void close() {
		cursor.close();
	}
}
