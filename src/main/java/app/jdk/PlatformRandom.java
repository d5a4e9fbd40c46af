/*
 * Each call returns the calling thread's own generator, so a Random taken here should be used only
 * on that thread.
 */
package app.jdk;

import app.random.AbstractRandom;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

// Draws from the JDK's thread-local generator of the calling thread.
public final class PlatformRandom extends AbstractRandom {
    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
