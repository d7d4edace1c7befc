/*
 * Stands in for the static configuration of GsonFactory (com.hjq.gson.factory, served only by
 * JitPack): the instance creators and extra type adapter factories ApiClients adds to its Gson.
 * Nothing in the app registers any, so both start empty.
 */
package gsonsetup;

import com.google.gson.InstanceCreator;
import com.google.gson.TypeAdapterFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class GsonFactoryConfig {
    public static final HashMap<Type, InstanceCreator<?>> instanceCreators = new HashMap<>();
    public static final ArrayList<TypeAdapterFactory> typeAdapterFactories = new ArrayList<>();

    private GsonFactoryConfig() {
    }
}
