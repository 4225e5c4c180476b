/*
 * Holds one picture's media-store id and its content Uri. Each getThumbnail() call asks the shared
 * ThumbnailDecoder instance for the thumbnail, passing the resolver and id.
 */
package com.calbevex.assistivetouch.camera.image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;

import com.calbevex.assistivetouch.camera.utils.ThumbnailDecoder;

/**
 * One picture of the media store: its Uri and its thumbnail.
 */
public final class ImageItem {
	private final ContentResolver resolver;
	private final long id;
	private final Uri uri;

	ImageItem(ContentResolver resolver, long id, Uri uri) {
		this.resolver = resolver;
		this.id = id;
		this.uri = uri;
	}

	public Uri getUri() {
		return uri;
	}

	public Bitmap getThumbnail() {
		return ThumbnailDecoder.getInstance().getThumbnail(resolver, id, false);
	}
}
