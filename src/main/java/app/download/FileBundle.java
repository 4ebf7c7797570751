/*
 * Holds a file array together with a count stored as given; nothing checks the count against the
 * array's length.
 */
package app.download;

import java.io.File;

public class FileBundle {
    private File[] files;
    private int fileCount;

    public FileBundle(File[] files, int fileCount) {
        this.files = files;
        this.fileCount = fileCount;
    }

    public int getFileCount() {
        return this.fileCount;
    }

    public File[] getFiles() {
        return this.files;
    }
}
