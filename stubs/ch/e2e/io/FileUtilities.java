/*
 * Stand-in for the maker's common library class ch.e2e.io.FileUtilities, which can't be had:
 * tells whether a file lies inside a folder and its path relative to that folder.
 */
package ch.e2e.io;

import java.io.File;
import java.nio.file.Path;

public final class FileUtilities {

    private FileUtilities() {
    }

    public static boolean isInPath(File file, File folder) {
        return folder != null && path(file).startsWith(path(folder));
    }

    public static String getRelativePath(File file, File folder) {
        return path(folder).relativize(path(file)).toString();
    }

    private static Path path(File file) {
        return file.toPath().toAbsolutePath().normalize();
    }
}
