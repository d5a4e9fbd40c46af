package app.worldgen;

import block.Block;

import app.random.XorShiftRandom;

import app.resource.ItemRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Map;

public final class WorldGenerator {
    public final WorldGeneratorConfig config;
    public final ItemRepository context;
    public final XorShiftRandom random;
    public final List flowers;
    public final List mushrooms;
    public final Lazy foreground;
    public final Lazy background;
    public final Lazy biomeMap;
    public final Lazy noiseMap;

    public WorldGenerator(WorldGeneratorConfig worldGeneratorConfig, ItemRepository itemRepository) {
        this.config = worldGeneratorConfig;
        this.context = itemRepository;
        // Seeds the random state from the 64-bit world seed, then warms it up
        long seed = worldGeneratorConfig.seed;
        // seedLow holds the low 32 bits and seedHigh the high 32 bits. A seed of 4294967298 gives
        // seedLow 2 and seedHigh 1.
        int seedLow = (int) seed;
        int seedHigh = (int) (seed >> 32);
        int inverted = ~seedLow;
        XorShiftRandom generatorRandom = new XorShiftRandom();
        generatorRandom.state0 = seedLow;
        generatorRandom.state1 = seedHigh;
        generatorRandom.state2 = 0;
        generatorRandom.state3 = 0;
        generatorRandom.state4 = inverted;
        // Shifts bind tighter than ^, so this is (seedLow << 10) ^ (seedHigh >>> 4). For the seed
        // above, that is 2048 ^ 0 = 2048.
        generatorRandom.counter = seedLow << 10 ^ seedHigh >>> 4;
        if ((inverted | (seedHigh | seedLow)) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        for (int step = 0; step < 64; step++) {
            generatorRandom.nextInt();
        }
        this.random = generatorRandom;
        // Each lazy runs its task once, on the first getValue, under the lazy's own lock. Later
        // calls return the same array, so changes to it are seen by every caller.
        this.foreground = LazyKt.lazy(new GeneratorTask(this, 0));
        this.background = LazyKt.lazy(new GeneratorTask(this, 1));
        this.biomeMap = LazyKt.lazy(new GeneratorTask(this, 2));
        this.noiseMap = LazyKt.lazy(new GeneratorTask(this, 3));
        this.flowers = CollectionsKt.listOf(new String[]{"dandelion", "rose", "tallgrass"});
        this.mushrooms = CollectionsKt.listOf(new String[]{"mushroom_brown", "mushroom_red"});
    }

    /**
     * Fills the grids: from each column's surface height down, the biome's top block, then its fill
     * block, then stone, and lava from the lava level down; water from the sea level down to lower
     * ground; now and then a flower or a mushroom on dry plants-bearing ground. The background
     * holds the default background block under the surface. The noise map is read before the biome
     * map, so one seed always draws the same numbers.
     */
    public final void generate() {
        int[] heights = getNoiseMap();
        Map biomes = (Map) biomeMap.getValue();
        Block[][] foreground = getForeground();
        Block[][] background = getBackground();
        Block stone = context.getBlockByKey("stone");
        Block water = context.getBlockByKey("water");
        Block lava = context.getBlockByKey("lava");
        Block back = context.getBlockByKey(config.defaultBackgroundBlockKey);
        Biome biome = null;
        for (int x = 0; x < config.width; x++) {
            Biome start = (Biome) biomes.get(x);
            if (start != null) {
                biome = start;
            }
            int surface = heights[x];
            Block top = context.getBlockByKey(biome.topBlockKey);
            Block fill = context.getBlockByKey(biome.fillBlockKey);
            for (int y = surface; y < config.height; y++) {
                foreground[x][y] = y >= config.lavaLevel ? lava : y == surface ? top : y < surface + 4 ? fill : stone;
                background[x][y] = back;
            }
            for (int y = config.seaLevel; y < surface; y++) {
                foreground[x][y] = water;
            }
            if (biome.plants && surface <= config.seaLevel && random.nextInt(8) == 0) {
                List plants = random.nextInt(4) == 0 ? mushrooms : flowers;
                foreground[x][surface - 1] = context.getBlockByKey((String) CollectionsKt.random(plants, random));
            }
        }
    }

    public final Block[][] getBackground() {
        return (Block[][]) this.background.getValue();
    }

    public final Block[][] getForeground() {
        return (Block[][]) this.foreground.getValue();
    }

    public final int[] getNoiseMap() {
        return (int[]) this.noiseMap.getValue();
    }
}
