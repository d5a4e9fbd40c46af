/*
 * Keeps five words of shift state plus an additive counter. Each nextInt shifts the words down one
 * slot, mixes the oldest and newest words into a new last word, and returns it plus the counter.
 * nextBits keeps the top bitCount bits of that output.
 */
package app.random;

import java.io.Serializable;

// Xorshift generator whose output is offset by an additive counter.
public final class XorShiftRandom extends RandomSource implements Serializable {
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    public int counter;

    @Override
    public final int nextBits(int bitCount) {
        // The same masking as in AbstractRandom: bitCount 0 yields 0, and 1..32 takes the high
        // bits.
        return (-bitCount >> 31) & (nextInt() >>> (32 - bitCount));
    }

    @Override
    public final int nextInt() {
        int t = state0;

        t = t ^ (t >>> 2);
        state0 = state1;
        state1 = state2;
        state2 = state3;

        int last = state4;
        state3 = last;
        // Mixes the shifted old first word with the previous last word. The result becomes the new
        // last word, so the next call reads it as last.
        t = t ^ (t << 1) ^ last ^ (last << 4);
        state4 = t;

        // The counter grows by a fixed step each call and wraps silently on int overflow.
        counter += 362437;
        return t + counter;
    }

    public XorShiftRandom() {
        super(0);
    }
}
