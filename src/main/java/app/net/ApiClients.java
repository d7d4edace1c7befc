/*
 * Builds the app's shared HTTP stack once, at class load. It creates an OkHttp client with a fixed
 * interceptor chain and a raised per-host limit, a Gson instance with custom per-type adapters,
 * and a Retrofit instance on the configured base URL. The AccountApi proxy is then created from
 * that Retrofit instance. All of this runs in the static initializer and is exposed through static
 * final fields, so a bad base URL or any failing step surfaces as an error on first use of the
 * class and leaves the class unusable.
 */
package app.net;

import app.network.ApiUrls;

import com.melmeto.melmeto.net.HeaderInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TypeAdapters;
import com.hjq.gson.factory.data.BigDecimalTypeAdapter;
import com.hjq.gson.factory.data.BooleanTypeAdapter;
import com.hjq.gson.factory.data.DoubleTypeAdapter;
import com.hjq.gson.factory.data.FloatTypeAdapter;
import com.hjq.gson.factory.data.IntegerTypeAdapter;
import com.hjq.gson.factory.data.LongTypeAdapter;
import com.hjq.gson.factory.data.StringTypeAdapter;

import gsonsetup.GsonFactoryConfig;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClients {
    public static final ApiClients INSTANCE;
    public static final Retrofit retrofit;
    public static final AccountApi apiService;

    static {
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        ApiClients apiClients = new ApiClients();
        INSTANCE = apiClients;

        Parser parser = new Parser(androidx.constraintlayout.core.state.LogCallbacks.decodedLog);
        parser.mode = 1;

        Interceptor headerInterceptor = new HeaderInterceptor();
        Interceptor serverTimeInterceptor = new ServerTimeInterceptor();
        Interceptor apiInterceptor = new ApiInterceptor();
        Interceptor baseInterceptor = new BaseInterceptor();

        // OkHttp runs application interceptors in the order they are added: the header interceptor
        // sees each request first and the parser last, and responses pass back in reverse.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(serverTimeInterceptor)
                .addInterceptor(apiInterceptor)
                .addInterceptor(baseInterceptor)
                .addInterceptor(parser)
                .build();
        Dispatcher dispatcher = okHttpClient.dispatcher();
        // Raises OkHttp's default of five concurrent requests per host to twenty; further requests
        // to that host wait in the dispatcher queue.
        dispatcher.setMaxRequestsPerHost(20);

        HttpUrl httpUrl = HttpUrl.get(ApiUrls.baseUrl());
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }

        // JSON keys map to field names unchanged; numbers parsed into Object or Map values become
        // Double, while numbers read into Number-typed fields stay lazily parsed.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setFieldNamingPolicy(fieldNamingPolicy)
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .setObjectToNumberStrategy(ToNumberPolicy.DOUBLE)
                .setNumberToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER);
        // Each configured InstanceCreator is registered for its own type, so Gson uses it instead
        // of its default construction for that type.
        for (Map.Entry<Type, InstanceCreator<?>> creator : GsonFactoryConfig.instanceCreators.entrySet()) {
            gsonBuilder.registerTypeAdapter(creator.getKey(), creator.getValue());
        }
        // Configured factories are registered first, then the per-type adapters; Gson asks the
        // last registered first, so the per-type adapters win.
        for (TypeAdapterFactory factory : GsonFactoryConfig.typeAdapterFactories) {
            gsonBuilder.registerTypeAdapterFactory(factory);
        }
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(String.class, new StringTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(boolean.class, Boolean.class, new BooleanTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(int.class, Integer.class, new IntegerTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(long.class, Long.class, new LongTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(float.class, Float.class, new FloatTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(double.class, Double.class, new DoubleTypeAdapter()));
        gsonBuilder.registerTypeAdapterFactory(TypeAdapters.newFactory(BigDecimal.class, new BigDecimalTypeAdapter()));
        Gson gson = gsonBuilder.create();

        // Retrofit adds its built-in converters ahead of the Gson one, and its default call
        // adapters after any given here (none).
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(httpUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();

        // Retrofit returns a dynamic proxy implementing AccountApi; the Kotlin check throws if the
        // result is null.
        Object obj = retrofit.create(AccountApi.class);
        Intrinsics.checkNotNullExpressionValue(obj, "retrofit.create(ApiService::class.java)");
        AccountApi accountApi = (AccountApi) obj;
        apiService = accountApi;
    }

}
