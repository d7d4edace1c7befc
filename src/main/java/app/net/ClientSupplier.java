/*
 * Supplies a new OkHttp client on each invoke, with the header, base and parser interceptors and
 * five-minute timeouts; SseClient keeps it in a lazy holder so it is built once and shared by its
 * request builders.
 */
package app.net;

import com.melmeto.melmeto.net.HeaderInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ClientSupplier extends Lambda implements Function0 {
    public static final ClientSupplier INSTANCE;

    @Override
    public final Object invoke() {
        // Only three interceptors are used here; the server-time and api interceptors of the
        // ApiClients client are not added.
        Parser parser = new Parser(androidx.constraintlayout.core.state.LogCallbacks.decodedLog);
        parser.mode = 1;
        Interceptor headerInterceptor = new HeaderInterceptor();
        Interceptor baseInterceptor = new BaseInterceptor();
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder = okHttpClientBuilder.addInterceptor(headerInterceptor);
        okHttpClientBuilder = okHttpClientBuilder.addInterceptor(baseInterceptor);
        okHttpClientBuilder = okHttpClientBuilder.addInterceptor(parser);

        TimeUnit minutes = TimeUnit.MINUTES;

        okHttpClientBuilder = okHttpClientBuilder.readTimeout(5, minutes);
        okHttpClientBuilder = okHttpClientBuilder.writeTimeout(5, minutes);
        // callTimeout bounds the whole call, including reading the body, so no call made with this
        // client lasts past five minutes.
        okHttpClientBuilder = okHttpClientBuilder.callTimeout(5, minutes);
        // A dispatcher of its own, so these calls count against a separate twenty-per-host limit
        // from the ApiClients client.
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequestsPerHost(20);

        OkHttpClient.Builder okHttpBuilder = okHttpClientBuilder.dispatcher(dispatcher);
        OkHttpClient okHttpClient = okHttpBuilder.build();
        return okHttpClient;
    }

    static {
        ClientSupplier clientSupplier = new ClientSupplier();
        INSTANCE = clientSupplier;
    }

    public ClientSupplier() {
        super(0);
    }

}
