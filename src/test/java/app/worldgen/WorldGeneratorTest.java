/*
 * Generates worlds from fixed seeds with every biome enabled. It checks that generation is
 * deterministic, that surface heights keep their range and wrap smoothly, and how the fill places
 * ground, air, water, lava and background.
 */
package app.worldgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.resource.ItemRepository;

import block.Block;

import com.badlogic.gdx.files.FileHandle;

import java.util.Arrays;

import org.junit.Test;

import registry.ItemRepositoryImpl;

public class WorldGeneratorTest {
    static final ItemRepository REPO = ItemRepositoryImpl.load(new FileHandle("src/main/assets/json/game_items.json"));

    static WorldGenerator generate(long seed) {
        WorldGenerator generator = new WorldGenerator(new WorldGeneratorConfig(seed, Arrays.asList(Biome.values())), REPO);
        generator.generate();
        return generator;
    }

    @Test
    public void sameSeedGivesSameWorldAndAnotherSeedAnother() {
        WorldGenerator a = generate(42), b = generate(42), c = generate(43);
        assertArrayEquals(a.getNoiseMap(), b.getNoiseMap());
        assertEquals(a.biomeMap.getValue(), b.biomeMap.getValue());
        assertTrue(Arrays.deepEquals(a.getForeground(), b.getForeground()));
        // Different seeds are only required to differ in the height map.
        assertFalse(Arrays.equals(a.getNoiseMap(), c.getNoiseMap()));
    }

    @Test
    public void surfaceStaysInItsRangeAndMeetsItselfAtTheWrap() {
        for (long seed = 1; seed <= 5; seed++) {
            int[] heights = generate(seed).getNoiseMap();
            assertEquals(1024, heights.length);
            for (int height : heights) {
                assertTrue(height >= 64 && height <= 160);
            }
            // Column 1023 meets column 0 where the world wraps, so their heights may differ by at
            // most 2.
            assertTrue(Math.abs(heights[1023] - heights[0]) <= 2);
        }
    }

    @Test
    public void fillPutsGroundAtTheSurfaceAndWaterUpToSeaLevelInLowGround() {
        WorldGenerator generator = generate(42);
        int[] heights = generator.getNoiseMap();
        Block[][] foreground = generator.getForeground();
        Block water = REPO.getBlockByKey("water");
        int low = -1;
        for (int x = 0; x < heights.length; x++) {
            assertTrue(foreground[x][heights[x]].getProperties().collidable);
            // Larger y is deeper here. A surface at or above row 128 has air two cells above it,
            // while a lower column is recorded in low.
            if (heights[x] <= 128) {
                assertSame(REPO.getEmptyBlock(), foreground[x][heights[x] - 2]);
            } else {
                low = x;
            }
        }
        assertTrue(low >= 0);
        // In the last low column, water fills from row 128 down to just above the ground and row
        // 255 holds lava. The background at the surface is stone.
        assertSame(water, foreground[low][128]);
        assertSame(water, foreground[low][heights[low] - 1]);
        assertSame(REPO.getBlockByKey("lava"), foreground[low][255]);
        assertSame(REPO.getBlockByKey("stone"), generator.getBackground()[low][heights[low]]);
    }
}
