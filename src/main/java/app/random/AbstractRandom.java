/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to the RandomSource
 * contract. Every draw calls getRandom afresh, so a subclass can choose a different Random per
 * call.
 */
package app.random;

import java.util.Random;

public abstract class AbstractRandom extends RandomSource {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // mask is all ones for bitCount 1..32 and zero for bitCount 0. A Java shift by 32 is a
        // shift by 0, so without the mask a request for zero bits would return a full int.
        int mask = -bitCount >> 31;
        return mask & this.getRandom().nextInt() >>> 32 - bitCount;
    }

    @Override
    public final double nextDouble() {
        return this.getRandom().nextDouble();
    }

    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    @Override
    public final int nextIntBelow(int until) {
        return this.getRandom().nextInt(until);
    }

    public AbstractRandom() {
        super(0);
    }
}
