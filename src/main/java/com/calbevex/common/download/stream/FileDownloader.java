/*
 * Writes an HTTP response body to a file, either replacing the file or appending after bytes
 * already on disk to resume a ranged download. Progress reports use totals that include those
 * earlier bytes. The stopped flag is checked before opening, before reading and on each pass of
 * the loop.
 */
package com.calbevex.common.download.stream;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

/**
 * 按范围下载文件
 */
public final class FileDownloader {
	/**
	 * Set true once a transfer ends; after that, calls on this instance return the file without
	 * writing.
	 */
	private boolean stopped = false;
	
	/**
	 * 下载到文件
	 * @throws IOException
	 */
	public final Object downloadToFile(HttpEntity entity, ProgressListener listener, String filePath, boolean append) throws IOException {
		if(TextUtils.isEmpty(filePath) || filePath.trim().length() == 0)
			return null;
		File dest = new File(filePath);
		if(!dest.exists())
			dest.createNewFile();
		if(!this.stopped) {
			FileOutputStream outputStream;
			long count;
			if(append) {
				outputStream = new FileOutputStream(filePath, true);
				count = dest.length();
			} else {
				outputStream = new FileOutputStream(filePath);
				count = 0L;
			}
			if(this.stopped) {
				outputStream.close();
			} else {
				InputStream instream = entity.getContent();
				long contentLength = entity.getContentLength();
				// Gives the expected final size: 300 bytes on disk plus a 700-byte body gives
				// 1000, and count starts at 300.
				long total = contentLength + count;
				if((count >= total && contentLength > 0) || this.stopped) {
					outputStream.close();
					if(instream != null) {
						instream.close();
					}
				} else {
					byte[] buf = new byte[1024];
					int speed = 0;
					// Zero in both branches, so speed counts only the bytes from this call.
					long downloadSize = count - dest.length();
					long start = System.currentTimeMillis();
					while(!this.stopped) {
						if(count >= total && contentLength > 0) {
							break;
						}
						int sub = instream.read(buf, 0, 1024);
						if (sub <= 0) {
							break;
						}
						long sub1 = System.currentTimeMillis() - start;
						if (sub1 != 0) {
							speed = (int) ((long) downloadSize / sub1);
						}
						outputStream.write(buf, 0, sub);
						count += sub;
						downloadSize += sub;
						// The listener must not be null here.
						listener.onProgress(total, count, this.stopped ? 0 : speed, false);
					}
					listener.onProgress(total, count, this.stopped ? 0 : speed, true);
					outputStream.close();
					if (instream != null) {
						instream.close();
					}
					this.stopped = true;
					// Since stopped is now true, this throws whenever the stream ended short of a
					// known total, for example at 900 of 1000 bytes. With an unknown length, total
					// is below count and no exception follows.
					if (this.stopped && count < total) {
						throw new IOException("user stop download thread");
					}
				}
			}
		}
		return dest;
	}
}
