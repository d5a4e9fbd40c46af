package app.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import kotlin.random.RandomKt;
import org.junit.Test;

public class XorShiftRandomTest {
    @Test
    public void aSeedGivesTheXorwowSequence() {
        long seed = 4294967298L;
        XorShiftRandom random = new XorShiftRandom((int) seed, (int) (seed >> 32));
        kotlin.random.Random expected = RandomKt.Random(seed);
        for (int i = 0; i < 8; i++) {
            assertEquals(expected.nextInt(), random.nextInt());
        }
    }

    @Test
    public void rangesKeepTheirBounds() {
        XorShiftRandom random = new XorShiftRandom(7, 0);
        for (int i = 0; i < 200; i++) {
            int value = random.nextIntInRange(-3, 5);
            assertTrue(value >= -3 && value < 5);
            int wide = random.nextIntInRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
            assertTrue(wide < Integer.MAX_VALUE);
        }
        assertThrows(IllegalArgumentException.class, () -> random.nextIntInRange(4, 4));
    }
}
