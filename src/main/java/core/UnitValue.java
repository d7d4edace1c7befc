package core;

import kotlin.Unit;

// kotlin.Unit.INSTANCE under this name.
public final class UnitValue {

    private UnitValue() {
    }

    public static final Unit INSTANCE = Unit.INSTANCE;
}
