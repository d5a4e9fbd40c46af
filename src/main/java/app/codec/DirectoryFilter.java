/*
 * Accepts only directories, as a File.listFiles filter.
 */
package app.codec;

import java.io.File;
import java.io.FileFilter;

public final class DirectoryFilter implements FileFilter {
    @Override
    public final boolean accept(File it) {
        return it.isDirectory();
    }
}
