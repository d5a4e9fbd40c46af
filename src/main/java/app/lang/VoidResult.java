package app.lang;

import kotlin.Unit;

/**
 * Kotlin's Unit under the name that these files use.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
