/*
 * Serves each draw from the Random that threadRandom.get() returns for the calling thread. A null
 * result throws NullPointerException before any draw.
 */
package app.random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends AbstractRandom {
    public final RandomThreadLocal threadRandom = new RandomThreadLocal();

    @Override
    public final Random getRandom() {
        Object random = this.threadRandom.get();
        Intrinsics.checkNotNullExpressionValue(random, "get(...)");
        return (Random)random;
    }
}
