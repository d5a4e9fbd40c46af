/*
 * Gives the Kotlin runtime's null and equality checks short static names. Each method only
 * forwards to Intrinsics and adds nothing.
 */
package lang;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's null and equality checks (kotlin.jvm.internal.Intrinsics) under the name that
 * these files call them by.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        // Throws when value is null and names the parameter in the message.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Throws when value is null and puts the expression's text in the message.
     */
    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static boolean equal(Object first, Object second) {
        // Null-safe equality: two nulls are equal; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }
}
