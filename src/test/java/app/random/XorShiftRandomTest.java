/*
 * Checks the generator that WorldGenerator builds from its seed. Its ints must match Kotlin's
 * seeded Random, and nextIntInRange must keep to a range that includes the lower bound and
 * excludes the upper one.
 */
package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.worldgen.WorldGenerator;
import app.worldgen.WorldGeneratorConfig;

import java.util.Collections;

import kotlin.random.RandomKt;
import org.junit.Test;

public class XorShiftRandomTest {
    static XorShiftRandom seeded(long seed) {
        // Builds a generator with a null item repository just to read its random field; no world
        // is generated here.
        return new WorldGenerator(new WorldGeneratorConfig(seed, Collections.emptyList()), null).random;
    }

    @Test
    public void theWorldSeedGivesTheXorwowSequence() {
        long seed = 4294967298L;
        XorShiftRandom random = seeded(seed);
        kotlin.random.Random expected = RandomKt.Random(seed);
        for (int i = 0; i < 8; i++) {
            assertEquals(expected.nextInt(), random.nextInt());
        }
    }

    @Test
    public void rangesKeepTheirBounds() {
        XorShiftRandom random = seeded(7);
        for (int i = 0; i < 200; i++) {
            int value = random.nextIntInRange(-3, 5);
            assertTrue(value >= -3 && value < 5);
            // The span from MIN_VALUE to MAX_VALUE overflows an int, and the upper bound must
            // still be excluded.
            int wide = random.nextIntInRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
            assertTrue(wide < Integer.MAX_VALUE);
        }
        assertThrows(IllegalArgumentException.class, () -> random.nextIntInRange(4, 4));
    }
}
