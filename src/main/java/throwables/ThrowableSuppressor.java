/*
 * Attaches one throwable to another as suppressed through a reflectively found
 * Throwable.addSuppressed, and supplies a random-number source. The nested holder's static
 * initializer runs once, on first access, scanning Throwable's public methods. If no matching
 * method is found, addSuppressed silently does nothing.
 */
package throwables;

import java.lang.reflect.Method;

import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;
import runtime.Checks;

public class ThrowableSuppressor {
    /**
     * Anything thrown here, including the null checks and an InvocationTargetException wrapping an
     * error from the target method, is rethrown unchanged without being declared.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Checks.checkNotNullParameter(cause, "cause");
            Checks.checkNotNullParameter(exception, "exception");
            Method method = SuppressMethodHolder.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public Random createImplementation() {
        // Each call builds a new instance.
        return new FallbackThreadLocalRandom();
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates as is and the method never
        // returns normally.
        throw (T) thrown;
    }

    public static final class SuppressMethodHolder {

        public static final Method addSuppressedMethod;

        static {
            Method[] methods = Throwable.class.getMethods();
            Checks.checkNotNullExpressionValue(methods, "throwableMethods");
            Method method = null;
            int length = methods.length;
            int i = 0;
            // Finds Throwable.addSuppressed(Throwable) by reflection
            while (true) {
                if (i >= length) {
                    break;
                }
                Method candidate = methods[i];
                boolean matches = false;
                if (Checks.areEqual(candidate.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = candidate.getParameterTypes();
                    Checks.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    // Only a method with exactly one parameter, and that parameter of type
                    // Throwable, counts as a match.
                    Object singleOrNull = parameterTypes.length == 1 ? parameterTypes[0] : null;
                    if (Checks.areEqual(singleOrNull, Throwable.class)) {
                        matches = true;
                    }
                }
                if (matches) {
                    method = candidate;
                    break;
                }
                i++;
            }
            // Stays null when the scan ends without a match, which turns addSuppressed into a
            // no-op.
            addSuppressedMethod = method;
            for (Method each : methods) {
                if (Checks.areEqual(each.getName(), "getSuppressed")) {
                    break;
                }
            }
        }
    }
}
