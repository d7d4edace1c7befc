package app.net;

import com.melmeto.melmeto.net.HeaderInterceptor;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;
import com.hjq.gson.factory.data.BigDecimalTypeAdapter;
import com.hjq.gson.factory.data.BooleanTypeAdapter;
import com.hjq.gson.factory.data.DoubleTypeAdapter;
import com.hjq.gson.factory.data.FloatTypeAdapter;
import com.hjq.gson.factory.data.IntegerTypeAdapter;
import com.hjq.gson.factory.data.LongTypeAdapter;
import com.hjq.gson.factory.data.StringTypeAdapter;
import com.hjq.gson.factory.element.CollectionTypeAdapterFactory;
import com.hjq.gson.factory.element.ReflectiveTypeAdapterFactory;

import gsonconverter.GsonConverters;

import gsonsetup.GsonFactoryConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import rest.CallWrapper;
import rest.CallbackExecutorAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverters;
import rest.RestClient;
import rest.RuntimePlatform;
import rest.StandardConverters;

import shared.CommonConfig;

/**
 * Builds the shared HTTP client, JSON mapper and API proxy once, when the class is first loaded.
 * Everything here runs in the static initializer, so any exception makes class initialization
 * fail.
 */
public final class ApiClients {
    public static final ApiClients INSTANCE;
    public static final RestClient retrofit;
    public static final AccountApi apiService;

    static {
        // IDENTITY keeps Java field names unchanged as JSON keys.
        FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
        ApiClients apiClients = new ApiClients();
        INSTANCE = apiClients;

        Parser parser = new Parser(androidx.constraintlayout.core.state.d_2.j);
        parser.mode = 1;

        Interceptor headerInterceptor = new HeaderInterceptor();
        Interceptor serverTimeInterceptor = new ServerTimeInterceptor();
        Interceptor apiInterceptor = new ApiInterceptor();
        Interceptor baseInterceptor = new BaseInterceptor();

        // Application interceptors run in the order added: requests pass header, server-time, api,
        // base and parser in turn, and responses return in reverse. The server-time interceptor's
        // timing therefore covers the three interceptors after it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .addInterceptor(serverTimeInterceptor)
                .addInterceptor(apiInterceptor)
                .addInterceptor(baseInterceptor)
                .addInterceptor(parser)
                .build();
        Dispatcher dispatcher = okHttpClient.dispatcher();
        // Raises OkHttp's default of 5 concurrent calls per host, so up to 20 requests to the API
        // host can run at once.
        dispatcher.setMaxRequestsPerHost(20);

        RuntimePlatform platform = RuntimePlatform.CURRENT;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        CommonConfig commonConfig = CommonConfig.INSTANCE;

        HttpUrl httpUrl = HttpUrl.get("https://api.service.example");
        Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // HttpUrl reports a trailing slash as a final empty path segment. A bare host has path "/"
        // and passes, while a path such as "/v1" fails here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            String message = "baseUrl must end in /: " + httpUrl;
            throw new IllegalArgumentException(message);
        }

        HashMap instanceCreators = GsonFactoryConfig.instanceCreators;
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
        HashMap instanceCreatorMap = new HashMap<>();
        ArrayList factories = new ArrayList<>();
        ArrayList hierarchyFactories = new ArrayList<>();
        // Numbers read into Object-typed fields become Double. Fields typed Number get a lazily
        // parsed number instead.
        ToNumberPolicy objectToNumberStrategy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberToNumberStrategy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        // Configured factories are listed first, then the per-type adapters, and the collection
        // and reflective factories last.
        for (TypeAdapterFactory factory : (ArrayList<TypeAdapterFactory>) GsonFactoryConfig.typeAdapterFactories) {
            factories.add(factory);
        }
        HashMap creators = GsonFactoryConfig.instanceCreators;
        ConstructorConstructor constructorConstructor = new ConstructorConstructor(creators);
        // Each primitive is registered together with its boxed type, so int and Integer fields
        // share one adapter.
        factories.add(TypeAdapters.newFactory(String.class, new StringTypeAdapter()));
        factories.add(TypeAdapters.newFactory(boolean.class, Boolean.class, new BooleanTypeAdapter()));
        factories.add(TypeAdapters.newFactory(int.class, Integer.class, new IntegerTypeAdapter()));
        factories.add(TypeAdapters.newFactory(long.class, Long.class, new LongTypeAdapter()));
        factories.add(TypeAdapters.newFactory(float.class, Float.class, new FloatTypeAdapter()));
        factories.add(TypeAdapters.newFactory(double.class, Double.class, new DoubleTypeAdapter()));
        factories.add(TypeAdapters.newFactory(BigDecimal.class, new BigDecimalTypeAdapter()));
        factories.add(new CollectionTypeAdapterFactory(constructorConstructor));
        Excluder reflectiveExcluder = Excluder.DEFAULT;
        factories.add(new ReflectiveTypeAdapterFactory(constructorConstructor, reflectiveExcluder));
        // allFactories holds the same factories in reverse order, followed by the reversed
        // hierarchy list, which is empty here. The capacity leaves 3 spare slots, so 12 factories
        // give 15.
        int size = factories.size();
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        boolean supportsSqlTypes = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        Gson gson = new Gson(excluder, fieldNamingPolicy, instanceCreatorMap, true, longSerializationPolicy,
                factories, hierarchyFactories, allFactories, objectToNumberStrategy, numberToNumberStrategy);

        converterFactories.add(new GsonConverters(gson));

        Executor callbackExecutor = platform.callbackExecutor();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        CallbackExecutorAdapterFactory executorAdapterFactory = new CallbackExecutorAdapterFactory(callbackExecutor);
        // Call adapters are ordered as follows: caller-supplied ones (none here), then the future
        // adapter when Java 8 is available, then the one that delivers callbacks on the platform
        // executor.
        adapterFactories.addAll(platform.java8Supported
                ? Arrays.asList(new CallWrapper.Factory[]{FutureCallAdapterFactory.INSTANCE, executorAdapterFactory})
                : Collections.singletonList(executorAdapterFactory));
        // Sized for the built-in converters, the Gson one and, with Java 8, the Optional one: 1 +
        // 1 + 1 = 3.
        int converterCount = converterFactories.size() + 1 + (platform.java8Supported ? 1 : 0);
        ArrayList allConverters = new ArrayList<>(converterCount);
        // Built-in converters are placed ahead of the Gson converter.
        allConverters.add(new StandardConverters());
        allConverters.addAll(converterFactories);
        allConverters.addAll(platform.java8Supported
                ? Collections.singletonList(OptionalConverters.INSTANCE)
                : Collections.emptyList());
        // Both lists are passed on as unmodifiable views, so the client cannot add to or reorder
        // them.
        List converters = Collections.unmodifiableList(allConverters);
        List adapters = Collections.unmodifiableList(adapterFactories);

        retrofit = new RestClient(okHttpClient, httpUrl, converters, adapters);

        Object obj = retrofit.createService();
        w.a_2.X(obj, "retrofit.create(ApiService::class.java)");
        AccountApi accountApi = (AccountApi) obj;
        apiService = accountApi;
    }

}
