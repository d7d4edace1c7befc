/*
 * Holds one global, mutable boolean flag that starts false and is restricted to library-group use.
 */
package app.logging;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class DebugFlags {

    public static boolean enabled = false;
}
