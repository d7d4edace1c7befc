package app.net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Logs each call through a {@link ParserCallback}. {@link #mode} is the level: 0 logs nothing, 1
 * logs the request line and the response status with its time and size. Bodies are not read, so
 * event streams pass through unbuffered.
 */
public final class Parser implements Interceptor {

    /** Receives each log line. */
    public interface ParserCallback {
        void log(String message);
    }

    private final ParserCallback callback;
    public volatile int mode;

    public Parser(ParserCallback callback) {
        this.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mode == 0) {
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        callback.log("--> " + request.method() + " " + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            callback.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        ResponseBody body = response.body();
        long length = body != null ? body.contentLength() : -1L;
        callback.log("<-- " + response.code() + (response.message().isEmpty() ? "" : " " + response.message())
                + " " + response.request().url() + " (" + tookMs + "ms, "
                + (length != -1L ? length + "-byte" : "unknown-length") + " body)");
        return response;
    }
}
