package va;

import kotlin.Unit;

// kotlin.Unit.INSTANCE under this name.
public final class k_2 {

    private k_2() {
    }

    public static final Unit a = Unit.INSTANCE;
}
