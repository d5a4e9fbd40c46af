/*
 * Holds no state and forwards every RandomSource call to the platform-selected
 * RandomSource.INSTANCE. Because it holds nothing, one object can be shared or serialized, and
 * every copy forwards to the same generator.
 */
package app.random;

import java.io.Serializable;

public final class SharedRandom extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return SharedRandom.INSTANCE.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return SharedRandom.INSTANCE.nextInt();
    }

    @Override
    public final int nextIntBelow(int until) {
        return SharedRandom.INSTANCE.nextIntBelow(until);
    }

    @Override
    public final int nextIntInRange(int from, int until) {
        return SharedRandom.INSTANCE.nextIntInRange(from, until);
    }

    @Override
    public final double nextDouble() {
        return SharedRandom.INSTANCE.nextDouble();
    }

    public SharedRandom() {
        super(0);
    }
}
