package com.calbevex.assistivetouch.camera.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

import com.calbevex.assistivetouch.camera.image.CursorImageList;
import com.calbevex.assistivetouch.camera.image.ImageList;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where the camera keeps its pictures (DCIM/Camera on external storage): saves a JPEG there and
 * adds it to the media store, and lists the pictures of that folder.
 */
public final class ImageManager {
	/**
	 * Read once when the class loads; a storage root that changes later is not picked up.
	 */
	public static final String IMAGE_DIRECTORY = Environment.getExternalStorageDirectory().toString()
			+ "/DCIM/Camera";
	/** Oldest first, so the newest picture is the last item. */
	public static final int SORT_ORDER = 1;
	// The media store's bucket id of a folder is the hash of its lower-cased path.
	private static final String BUCKET_ID = String.valueOf(IMAGE_DIRECTORY.toLowerCase().hashCode());

	/** The file where the thumbnail of the last picture is kept between camera sessions. */
	public static String getLastImagePath() {
		// The dot prefix makes it a hidden file by Unix convention.
		return IMAGE_DIRECTORY + "/.last_thumb";
	}

	public static boolean hasStorage() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static void ensureImageFolder() {
		// Harmless when the folder already exists.
		new File(IMAGE_DIRECTORY).mkdirs();
	}

	/**
	 * The pictures of the camera folder; an empty list with no storage or no media store.
	 */
	public static ImageList queryImages(ContentResolver resolver, StorageType storage, int sort) {
		// StorageType.NONE also maps to the external Uri, but the query below is skipped for it.
		Uri uri = storage == StorageType.INTERNAL ? MediaStore.Images.Media.INTERNAL_CONTENT_URI
				: MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = null;
		if (storage != StorageType.NONE && hasStorage()) {
			// Only _id is asked for, which CursorImageList reads as column 0; SORT_ORDER sorts by
			// date taken ascending, any other value descending.
			cursor = resolver.query(uri, new String[] {MediaStore.Images.Media._ID},
					MediaStore.Images.Media.BUCKET_ID + " = ?", new String[] {BUCKET_ID},
					MediaStore.Images.Media.DATE_TAKEN + (sort == SORT_ORDER ? " ASC" : " DESC"));
		}
		// ContentResolver.query can itself return null when the provider fails; that and skipped
		// queries both give the empty list.
		if (cursor == null) {
			return new NullImageSource((byte) 0);
		}
		return new CursorImageList(resolver, uri, cursor);
	}

	/**
	 * Writes the JPEG to directory/fileName, puts its EXIF rotation in degree[0] and adds it to
	 * the media store, whose Uri for it is returned.
	 */
	public static Uri addImage(ContentResolver resolver, String title, long dateTaken,
			String directory, String fileName, byte[] jpeg, int[] degree) throws IOException {
		File file = new File(directory, fileName);
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.TITLE, title);
		values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
		values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		Uri uri = null;
		OutputStream out;
		// Android 10 is API 29. directory must lie under the external storage root: RELATIVE_PATH
		// drops that root and the slash after it, so "<root>/DCIM/Camera" becomes "DCIM/Camera",
		// and a shorter path throws StringIndexOutOfBoundsException.
		if (Build.VERSION.SDK_INT >= 29) {
			// From Android 10 the media store makes the file, from its folder under the storage
			// root, and the JPEG is written through the new Uri.
			values.put(MediaStore.Images.Media.RELATIVE_PATH, directory.substring(
					Environment.getExternalStorageDirectory().toString().length() + 1));
			uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// On API 29 and later file is never written; the JPEG goes only through this stream.
			out = resolver.openOutputStream(uri);
		} else {
			// The parent is directory itself, made here in case it is gone.
			file.getParentFile().mkdirs();
			out = new FileOutputStream(file);
		}
		try {
			out.write(jpeg);
		} finally {
			// Closed whether or not the write threw.
			StorageUtil.closeQuietly(out);
		}
		// When the JPEG went through a Uri the file path was never written, so EXIF is read from
		// the bytes in memory.
		ExifInterface exif = uri != null ? new ExifInterface(new ByteArrayInputStream(jpeg))
				: new ExifInterface(file.getPath());
		// A missing tag reads 0; it and every other value, mirrored ones too, count as no
		// rotation.
		switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			degree[0] = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			degree[0] = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degree[0] = 270;
			break;
		default:
			degree[0] = 0;
		}
		// Before API 29 the row is inserted only now, after the file exists, with its rotation and
		// path; on 29 and later the earlier insert has no ORIENTATION.
		if (uri == null) {
			values.put(MediaStore.Images.Media.ORIENTATION, degree[0]);
			values.put(MediaStore.Images.Media.DATA, file.getPath());
			uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		return uri;
	}

	/**
	 * A picture query (storage and sort order) carried in a parcel.
	 */
	public static final class ImageListParam implements Parcelable {
		public static final Parcelable.Creator<ImageListParam> CREATOR = new ImageListParamCreator();
		public final StorageType storage;
		public final int sort;

		/**
		 * Reads in the order writeToParcel writes: storage ordinal, then sort. An ordinal outside
		 * StorageType throws ArrayIndexOutOfBoundsException.
		 */
		ImageListParam(Parcel in, byte unused) {
			storage = StorageType.values()[in.readInt()];
			sort = in.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			out.writeInt(storage.ordinal());
			out.writeInt(sort);
		}
	}
}
