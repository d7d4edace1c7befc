/*
 * Keeps a server-clock offset by timing each call and, when a call beats the fastest seen, storing
 * the server's Date header against the device's boot-relative clock.
 */
package app.net;

import android.os.SystemClock;

import clock.ServerClock;

import java.io.IOException;
import java.util.Date;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import util.DateFormats;

public final class ServerTimeInterceptor implements Interceptor {
    /**
     * Starts at Long.MAX_VALUE so the first response always qualifies; it is read and written only
     * under the class lock.
     */
    public static long minLatency = Long.MAX_VALUE;

    // Takes the server clock from the fastest round trip seen so far.
    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long startNanos = System.nanoTime();
        Response response = chain.proceed(request);
        long latency = System.nanoTime() - startNanos;
        synchronized (ServerTimeInterceptor.class) {
            if (latency < minLatency) {
                minLatency = latency;
                Date date = response.headers().getDate("Date");
                if (date != null) {
                    long time = date.getTime();
                    ServerClock.synced = true;
                    // The offset is server epoch millis minus millis since boot: a Date of
                    // 1,700,000 with elapsedRealtime 5,000 gives 1,695,000, so the server time
                    // later is elapsedRealtime plus the offset.
                    ServerClock.offsetMillis = time - SystemClock.elapsedRealtime();
                    DateFormats.format("yyyy/MM/dd HH:mm:ss", date);
                }
            }
        }
        return response;
    }

}
