package app.net;

import com.google.gson.Gson;

import hb.k_2;

/**
 * Supplies a new default Gson, without this app's custom adapters, on each invoke.
 */
public final class GsonSupplier extends k_2 implements gb.a_2 {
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
