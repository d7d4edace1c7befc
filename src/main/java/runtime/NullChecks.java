/*
 * Forwards null checks and the uninitialized-property error to the Kotlin runtime, which throws
 * its own exception types.
 */
package runtime;

// Hands on to kotlin.jvm.internal.Intrinsics.
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws an UninitializedPropertyAccessException naming the property; it never returns
     * normally.
     */
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
