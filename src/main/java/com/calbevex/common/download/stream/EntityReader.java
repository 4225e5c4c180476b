/*
 * Reads a whole HTTP response body into memory and decodes it with the given charset name. It
 * reports progress to an optional listener after each chunk and once more with done set, and
 * returns null when the entity is null.
 */
package com.calbevex.common.download.stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;

/** Utilities to read the HttpEntity into a string. */
public final class EntityReader {
    /**
     * Read Http response to string
     *
     */
    public static Object readToString(HttpEntity entity, ProgressListener listener, String encoding)
            throws IOException {
        if (entity != null) {
            ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int readBytes, speed = 0;
            long total = 0;
            // Negative when the length is unknown; it is passed to the listener unchanged.
            long contentLength = entity.getContentLength();
            long start = System.currentTimeMillis();

            InputStream inputStream = entity.getContent();
            while ( (readBytes = inputStream.read(buffer)) != -1) {
                long sub = System.currentTimeMillis() - start;
                // Speed is bytes per millisecond counting the bytes read before this chunk: 4096
                // bytes after 2 ms gives 2048. The first chunk reports 0, and a zero elapsed time
                // keeps the last value.
                if(sub != 0)
                    speed = (int) (total / sub);
                byteArrayOS.write(buffer, 0, readBytes);
                total += readBytes;
                if(listener != null)
                    listener.onProgress(contentLength, total, speed, false);
            }
            if(listener != null)
                listener.onProgress(contentLength, total, speed, true);
            buffer = byteArrayOS.toByteArray();
            byteArrayOS.close();
            inputStream.close();
            return new String(buffer, encoding);
        }
        return null;
    }
}
