package app.update;

import android.content.Context;

import java.util.HashMap;

import o9.UpdateProxyImpl;
import q9.UpdateHandler;
import q9.c_2;
import update.DownloadManager;
import util.NetworkClient;

/**
 * Stand-in for XUpdate's UpdateManager and its Builder (XUpdate is not served by any registry): runs
 * the update check through the given handler and shows what it finds through the given prompter. The
 * HTTP client defaults to the one the application set up in {@link DownloadManager} (XUpdate's global
 * http service). The check address is handed to the handler; this class fetches nothing itself.
 */
public final class AppUpdater {
    private final Config config;

    public AppUpdater(Config config) {
        this.config = config;
    }

    public void update() {
        UpdateHandler handler = config.updateHandler;
        if (handler == null) {
            return;
        }
        UpdateProxyImpl proxy = new UpdateProxyImpl(config.context, config.updateHttpService, config.updateListener);
        handler.onStart();
        handler.startUpdate(config.updateUrl == null ? "" : config.updateUrl, new HashMap<String, Object>(), proxy);
        handler.onFinish();
    }

    public static final class Config {
        public final Context context;
        public boolean autoMode;
        public String updateUrl;
        public UpdateHandler updateHandler;
        public c_2 updateListener;
        public NetworkClient updateHttpService = DownloadManager.getInstance().networkClient;
        public String downloadPath;

        public Config(Context context) {
            this.context = context;
        }
    }
}
