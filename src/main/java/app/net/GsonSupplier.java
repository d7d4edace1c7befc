/*
 * Supplies a default-configured Gson, without the custom adapters of ApiClients; SseClient keeps
 * it in a lazy holder so only one is created.
 */
package app.net;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonSupplier extends Lambda implements Function0 {
    public static final GsonSupplier INSTANCE;

    @Override
    public final Object invoke() {
        Gson gson = new Gson();
        return gson;
    }

    static {
        GsonSupplier gsonSupplier = new GsonSupplier();
        INSTANCE = gsonSupplier;
    }

    public GsonSupplier() {
        super(0);
    }

}
