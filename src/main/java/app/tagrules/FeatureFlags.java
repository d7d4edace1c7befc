/*
 * Holds one global, mutable boolean flag that starts out false.
 */
package app.tagrules;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class FeatureFlags {
    public static boolean enabled = false;
}
