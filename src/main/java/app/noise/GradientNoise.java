/*
 * Builds the permutation table once from a Kotlin Random. grad() then maps a hash and an offset to
 * a gradient contribution.
 */
package app.noise;

import kotlin.random.Random;

/**
 * 2-D gradient noise tables: a permutation of 0..255 shuffled with the given random and repeated
 * once, so that hashing a cell and its neighbour never runs past the end.
 */
public final class GradientNoise {
    public final int[] permutation = new int[512];

    public GradientNoise(Random random) {
        int[] p = new int[256];
        for (int i = 0; i < 256; i++) {
            p[i] = i;
        }
        // Fisher–Yates shuffle: j ranges over 0..i inclusive, so an element may stay in place.
        for (int i = 255; i > 0; i--) {
            int j = random.nextInt(i + 1);
            int t = p[i];
            p[i] = p[j];
            p[j] = t;
        }
        for (int i = 0; i < 512; i++) {
            permutation[i] = p[i & 255];
        }
    }

    /** The dot product of (x, y) with one of four diagonal gradients picked by the hash. */
    public static double grad(int hash, double x, double y) {
        // Only the low two bits count, even for a negative hash. For example, hash 6 gives 2, so
        // the result is x - y.
        switch (hash & 3) {
            case 0:
                return x + y;
            case 1:
                return -x + y;
            case 2:
                return x - y;
            default:
                return -x - y;
        }
    }
}
