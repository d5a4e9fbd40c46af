/*
 * Gives each thread its own java.util.Random, created unseeded on that thread's first get().
 */
package app.random;

import java.util.Random;

public final class RandomThreadLocal extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
