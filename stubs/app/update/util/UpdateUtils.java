package app.update.util;

import update.DownloadManager;

/**
 * Stand-in for XUpdate's UpdateUtils.getDefaultPath (XUpdate is not served by any registry): the
 * update download folder the application set up in {@link DownloadManager}.
 */
public final class UpdateUtils {
    private UpdateUtils() {
    }

    public static String getDefaultPath() {
        return DownloadManager.getInstance().cacheDir;
    }
}
