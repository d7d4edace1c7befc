package hb;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Hands on to kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
public final class t_2 {

    private t_2() {
    }

    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
