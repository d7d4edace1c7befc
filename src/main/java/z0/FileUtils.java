package z0;

import java.io.File;

/** Deletes a file, or a folder with everything in it. */
public final class FileUtils {
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        file.delete();
    }
}
