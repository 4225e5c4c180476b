package com.calbevex.assistivetouch.camera.image;

/**
 * The pictures of one media-store query, in its sort order.
 */
public interface ImageList {
	int getCount();

	ImageItem getImageAt(int index);

	/**
	 * Call when done reading; it releases the query behind the list.
	 */
	void close();
}
