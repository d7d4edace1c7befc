/*
 * Checks that a count is not negative and returns it, so the check can be used inline.
 */
package lists;

import com.google.common.base.Preconditions;

// Hands on to com.google.common.base.Preconditions.checkArgument.
public final class CollectChecks {

    private CollectChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        // A negative value throws IllegalArgumentException, for example "size cannot be negative
        // but was: -1".
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}
