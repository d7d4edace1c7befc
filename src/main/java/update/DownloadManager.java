package update;

import android.content.Context;

import util.NetworkClient;

/** Settings of the app-update download: the cache folder, the HTTP client and the context. */
public final class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public String cacheDir;
    public NetworkClient networkClient;
    public Context context;

    public static DownloadManager getInstance() {
        return INSTANCE;
    }
}
