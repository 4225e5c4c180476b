package com.calbevex.assistivetouch.theme;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by last-modified time.
 */
final class FileModifiedComparator implements Comparator {
    FileModifiedComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        // An older first file sorts after the second; equal times compare as 0.
        if (file.lastModified() < file2.lastModified()) {
            return 1;
        }
        return file.lastModified() == file2.lastModified() ? 0 : -1;
    }
}
