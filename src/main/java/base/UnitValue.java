package base;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name that these files use.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
