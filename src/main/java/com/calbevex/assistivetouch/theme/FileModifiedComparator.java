/*
 * Comparator over File objects that orders them newest first by lastModified; an older first file
 * returns 1, so it sorts after the newer one.
 */
package com.calbevex.assistivetouch.theme;

import java.io.File;
import java.util.Comparator;

final class FileModifiedComparator implements Comparator {
    FileModifiedComparator() {
    }

    @Override
    public final int compare(Object obj, Object otherObj) {
        File file = (File) obj;
        File otherFile = (File) otherObj;
        if (file.lastModified() < otherFile.lastModified()) {
            return 1;
        }
        return file.lastModified() == otherFile.lastModified() ? 0 : -1;
    }
}
