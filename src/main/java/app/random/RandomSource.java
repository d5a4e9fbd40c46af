/*
 * Base generator that derives ranged ints and doubles from two primitives that subclasses supply,
 * nextBits and nextInt. SHARED forwards every call to INSTANCE. The static initializer picks
 * INSTANCE by platform API level: the thread-local source below 34, and PlatformRandom otherwise,
 * including when the level is null.
 */
package app.random;

import app.jdk.PlatformRandom;

import app.platform.PlatformVersion;

public abstract class RandomSource extends kotlin.random.Random {
    public int nextIntInRange(int from, int until) {
        if (until <= from) {
            String message = "Random range is empty: [" + from + ", " + until + ").";
            throw new IllegalArgumentException(message.toString());
        } else {
            int range = until - from;
            int result;
            // A range of zero or less with until > from means until - from overflowed. Drawing
            // full ints and rejecting values out of bounds keeps the result uniform.
            // Integer.MIN_VALUE is excluded because it is 2^31, which the power-of-two path
            // handles. Example: from = MIN_VALUE and until = 0 give range = MIN_VALUE.
            if (range <= 0 && range != Integer.MIN_VALUE) {
                // the width overflowed, so draw until a value falls inside the range
                do {
                    result = this.nextInt();
                } while (from > result || result >= until);
            } else {
                int offset;
                // For power-of-two widths, it draws exactly log2(range) bits. Example: range 8
                // gives 31 - numberOfLeadingZeros(8) = 3 bits, so the offset is 0..7.
                if ((-range & range) == range) {
                    offset = this.nextBits(31 - Integer.numberOfLeadingZeros(range));
                } else {
                    int bits;
                    do {
                        // Takes a non-negative 31-bit value. The loop rejects draws from the final
                        // partial block of width range, so every offset is equally likely. range -
                        // 1 + (bits - offset) overflows to a negative value exactly when bits
                        // falls in that block.
                        bits = this.nextInt() >>> 1;
                        offset = bits % range;
                    } while (range - 1 + (bits - offset) < 0);
                }

                result = from + offset;
            }

            return result;
        }
    }

    public int nextIntBelow(int until) {
        return this.nextIntInRange(0, until);
    }

    public double nextDouble() {
        // Joins 26 and 27 random bits into a 53-bit integer and divides by 2^53, giving a double
        // in [0, 1).
        return (((long)this.nextBits(26) << 27) + this.nextBits(27)) / (double)(1L << 53);
    }

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public static final SharedRandom SHARED = new SharedRandom();
    public static final AbstractRandom INSTANCE;

    static {
        Integer version = PlatformVersion.apiLevel;
        boolean useFallback;
        if (version != null && version < 34) {
            useFallback = true;
        } else {
            useFallback = false;
        }

        // versions below 34 use the thread-local fallback
        if (useFallback) {
            INSTANCE = (AbstractRandom)(new ThreadLocalRandomSource());
        } else {
            INSTANCE = (AbstractRandom)(new PlatformRandom());
        }
    }

    public RandomSource() {
    }

    /**
     * marker is ignored; it only gives subclasses a distinct constructor to call.
     */
    public RandomSource(int marker) {
    }
}
