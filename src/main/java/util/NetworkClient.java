package util;

import okhttp3.OkHttpClient;

/** The HTTP client of the app-update check and download. */
public final class NetworkClient {
    public final OkHttpClient client = new OkHttpClient();
}
