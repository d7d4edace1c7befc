package s9;

import java.io.File;

/**
 * Stand-in for XUpdate's OnFileDownloadListener (XUpdate is not served by any registry): the progress
 * of an update download, called on the main thread.
 */
public interface DownloadCallback {
    void onStart();

    /** Fraction done, 0..1. */
    void onProgress(float progress);

    /** The file is saved; true installs it at once. */
    boolean onDownloaded(File file);

    void onError(Throwable throwable);
}
