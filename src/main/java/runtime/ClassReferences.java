/*
 * Turns a Java Class into its Kotlin KClass through the Kotlin reflection factory.
 */
package runtime;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

// Hands on to kotlin.jvm.internal.Reflection.getOrCreateKotlinClass.
public final class ClassReferences {

    private ClassReferences() {
    }

    public static KClass kotlinClass(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
