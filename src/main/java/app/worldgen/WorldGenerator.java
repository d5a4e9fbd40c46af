package app.worldgen;

import app.block.Block;

import E.f_2;

import app.resource.ItemRepository;

import kotlin.SynchronizedLazyImpl;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class WorldGenerator {
    public final WorldGeneratorConfig config;
    public final ItemRepository context;
    public final f_2 random;
    public final List flowers;
    public final List mushrooms;
    public final SynchronizedLazyImpl foreground;
    public final SynchronizedLazyImpl background;
    public final SynchronizedLazyImpl biomeMap;
    public final SynchronizedLazyImpl noiseMap;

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
        f_2 generatorRandom = new f_2();
        generatorRandom.c = seedLow;
        generatorRandom.d = seedHigh;
        generatorRandom.f = 0;
        generatorRandom.g = 0;
        generatorRandom.h = inverted;
        // Shifts bind tighter than ^, so this is (seedLow << 10) ^ (seedHigh >>> 4). For the seed
        // above, that is 2048 ^ 0 = 2048.
        generatorRandom.i = seedLow << 10 ^ seedHigh >>> 4;
        if ((inverted | (seedHigh | seedLow)) == 0) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.");
        }
        for (int step = 0; step < 64; step++) {
            generatorRandom.c();
        }
        this.random = generatorRandom;
        // Each lazy runs its task once, on the first getValue, under the lazy's own lock. Later
        // calls return the same array, so changes to it are seen by every caller.
        this.foreground = new SynchronizedLazyImpl(new GeneratorTask(this, 0), null);
        this.background = new SynchronizedLazyImpl(new GeneratorTask(this, 1), null);
        this.biomeMap = new SynchronizedLazyImpl(new GeneratorTask(this, 2), null);
        this.noiseMap = new SynchronizedLazyImpl(new GeneratorTask(this, 3), null);
        this.flowers = CollectionsKt.listOf(new String[]{"dandelion", "rose", "tallgrass"});
        this.mushrooms = CollectionsKt.listOf(new String[]{"mushroom_brown", "mushroom_red"});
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
