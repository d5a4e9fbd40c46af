package C;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin runtime's parameter null check (Intrinsics.checkNotNullParameter) under the name that
 * these files call it by.
 */
public final class j {
    private j() {
    }

    public static void e(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
