/*
 * Immutable pair of a non-null name and a boolean flag with value-based equality: two instances
 * are equal when both name and flag match, and hashCode combines the same two fields so equal
 * instances hash alike.
 */
package app.gate;

import kotlin.jvm.internal.Intrinsics;
import text.StringBuilders;

public final class GateKeeper {
    public final boolean value;
    public final String name;

    /**
     * A null name is rejected with an exception before any field is set, so equals and hashCode
     * can call name's methods without a null check.
     */
    public GateKeeper(String name, boolean value) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = StringBuilders.of("GateKeeper(name=");
        stringBuilder = stringBuilder.append(name);
        stringBuilder = stringBuilder.append(", value=");
        stringBuilder = stringBuilder.append(value);
        stringBuilder = stringBuilder.append(')');
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        boolean bl;
        if (this == object) {
            bl = true;
        } else if (!(object instanceof GateKeeper)) {
            bl = false;
        } else {
            GateKeeper gateKeeper = (GateKeeper) object;
            if (!Intrinsics.areEqual(name, gateKeeper.name)) {
                bl = false;
            } else {
                if (value != gateKeeper.value) {
                    bl = false;
                } else {
                    bl = true;
                }
            }
        }
        return bl;
    }

    @Override
    public final int hashCode() {
        int n2;
        int n = name.hashCode();
        if (value) {
            n2 = 1;
        } else {
            n2 = 0;
        }
        // The flag adds 1 or 0 after the usual 31 multiplier; for name "a" (hash 97) and true this
        // gives 97 * 31 + 1 = 3008.
        return n * 31 + n2;
    }
}
