/*
 * Copies an input stream into a file in 1024-byte chunks until read returns zero or less, then
 * closes both streams. Missing parent directories are created and an existing file is overwritten.
 */
package com.calbevex.simpletools.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtil {

    public static void writeStreamToFile(InputStream is, String targetFile) throws IOException {
        new File(targetFile).getParentFile().mkdirs();
        OutputStream os = new FileOutputStream(targetFile);
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) > 0) {
            os.write(buffer, 0, len);
        }
        is.close();
        os.close();
    }

}
