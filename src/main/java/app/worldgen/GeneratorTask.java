/*
 * Computes, on first read of a WorldGenerator lazy, one of four products chosen by kind. Kinds 0
 * and 1 each build a separate 1024-by-256 grid of empty blocks, used as foreground and background.
 * Kind 2 maps biome start positions to randomly picked biomes. Any other kind, which
 * WorldGenerator passes as 3, gives a surface height per column from octave gradient noise. Every
 * branch reads the generator's config, context or shared random.
 */
package app.worldgen;

import block.Block;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import app.noise.GradientNoise;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import items.EmptyBlockSource;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class GeneratorTask implements Function0 {
    public final int kind;
    public final WorldGenerator generator;


    public GeneratorTask(WorldGenerator worldGenerator, int i) {
        this.kind = i;

        this.generator = worldGenerator;
    }


    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                {
                    WorldGenerator internal = generator;
                    WorldGeneratorConfig config = internal.config;
                    // getClass() only checks config for null; the grid sizes stay fixed at 1024
                    // and 256, the same values as config width and height.
                    config.getClass();
                    Block[][] array = new Block[1024][];
                    int i = 0;
                    for (int x = 0; x < 1024; x++) {
                        WorldGeneratorConfig config2 = internal.config;
                        config2.getClass();
                        Block[] row = new Block[256];
                        // i is 0, so every cell of each column is filled; cells are indexed
                        // array[x][y], with larger y lying deeper, as generate assumes.
                        for (int y = i; y < 256; y++) {
                            // context must also implement EmptyBlockSource, or this cast throws
                            // ClassCastException.
                            EmptyBlockSource factory = (EmptyBlockSource) internal.context;
                            Block block = factory.getEmptyBlock();
                            row[y] = block;
                        }
                        array[x] = row;
                    }
                    return array;
                }
            case 0:
                {
                    WorldGenerator internal2 = generator;
                    WorldGeneratorConfig config3 = internal2.config;
                    config3.getClass();
                    Block[][] array2 = new Block[1024][];
                    int i = 0;
                    for (int x = 0; x < 1024; x++) {
                        WorldGeneratorConfig config4 = internal2.config;
                        config4.getClass();
                        Block[] row2 = new Block[256];
                        for (int y = i; y < 256; y++) {
                            EmptyBlockSource factory2 = (EmptyBlockSource) internal2.context;
                            Block block2 = factory2.getEmptyBlock();
                            row2[y] = block2;
                        }
                        array2[x] = row2;
                    }
                    return array2;
                }
            case 2:
                {
                    LinkedHashMap map = new LinkedHashMap();
                    // Walks the generated sequence of positions, giving each a random biome
                    WorldGenerator internal3 = generator;
                    // LinkedHashMap keeps entries in sequence order, and a position that the
                    // sequence yields twice keeps the biome drawn last.
                    Iterator iterator = SequencesKt.iterator(new BiomeStartSequence(internal3, null));
                    while (iterator.hasNext()) {
                        Object obj = iterator.next();
                        ((Number) obj).intValue();
                        // An empty biome list makes random throw NoSuchElementException, so
                        // config.biomes must hold at least one entry.
                        WorldGeneratorConfig config5 = internal3.config;
                        // generator.random is handed to other code here and to GradientNoise in the
                        // noise map. If either draws from it, the order in which the two lazies
                        // are first read changes both results.
                        Object o = CollectionsKt.random(config5.biomes, internal3.random);
                        map.put(obj, (Biome) o);
                    }
                    return map;
                }
            default:
                {
                    // Surface height per column, from gradient noise sampled around a circle
                    int[] surfaceHeights = new int[1024];
                    // A single GradientNoise, given the shared random, supplies the permutation
                    // table for every column and octave.
                    GradientNoise perlin = new GradientNoise(generator.random);
                    double d = 96;
                    double amplitude = d / 2.0;
                    d = 224;
                    double midHeight = d / 2.0;
                    d = 1024;
                    for (int n = 0; n < d; n++) {
                        double sum = 0;
                        double total = 0;
                        double freq = 1.0;
                        double amp = 1.0;
                        int oct = 0;
                        // Four octaves: freq runs 1, 2, 4, 8 and amp runs 1, 0.5, 0.25, 0.125, so
                        // total ends at 1.875.
                        while (oct < 4) {
                            // Column n sits at angle n/1024 of a full turn on a circle of radius
                            // freq, so column 1023 lies next to column 0 and the heights wrap
                            // around without a seam; n = 256 gives a = π/2, cx = 0, cy = freq.
                            double a = (n / d) * 6.283185307179586;
                            double cx = Math.cos(a) * 1.0 * freq;
                            double cy = Math.sin(a) * 1.0 * freq;

                            // Masking with 0xFF keeps cell indices in 0..255 even for negative
                            // coordinates: cx = -0.3 floors to -1, which gives x = 255 and sx =
                            // 0.7.
                            int x = (int) Math.floor(cx) & 0xFF;
                            int y = (int) Math.floor(cy) & 0xFF;

                            double sx = cx - Math.floor(cx);
                            double sy = cy - Math.floor(cy);

                            // Quintic fade curves
                            double u = sx * sx * sx * (sx * (6 * sx - 15) + 10);
                            // Both fades map 0 to 0, 0.5 to 0.5 and 1 to 1 with zero slope at each
                            // end, so the blend between corners has no kinks.
                            double v = sy * sy * sy * (sy * (6 * sy - 15) + 10);

                            // Hash corners
                            int[] p = (int[]) perlin.permutation;
                            // x + 1 can reach 256, so the table must hold more than 256 entries,
                            // and ia + 1 and ib + 1 must also stay inside it.
                            int ia = p[x] + y;
                            int aa = p[ia], ab = p[ia + 1];
                            int ib = p[x + 1] + y;
                            int ba = p[ib], bb = p[ib + 1];

                            double g1 = GradientNoise.grad(aa, sx, sy);
                            double g2 = GradientNoise.grad(ba, sx - 1, sy);
                            double g3 = GradientNoise.grad(ab, sx, sy - 1);
                            double g4 = GradientNoise.grad(bb, sx - 1, sy - 1);
                            // Bilinear blend: u mixes across x on the top and bottom corner pairs,
                            // then v mixes the two rows across y.
                            double res = g1 + u * (g2 - g1) + v * ((g3 + u * (g4 - g3)) - (g1 + u * (g2 - g1)));

                            // normalize
                            res = (res + 1) / 2;
                            // With res moved from -1..1 into 0..1, the weighted average sum /
                            // total stays in 0..1 for such inputs.
                            sum += res * amp;
                            total += amp;
                            amp *= 0.5;
                            freq *= 2.0;
                            oct++;
                        }


                        int xPos = n;
                        // amplitude is 48 and midHeight is 112, so yPos = (avg - 0.5) × 96 + 112. An avg
                        // of 0.5 gives 112, and 0.75 gives 136.
                        int yPos = (int) ((sum / total - 0.5) * 2 * amplitude + midHeight);
                        // An average of 0 lands exactly on 64 and an average of 1 on 160, so the
                        // clamp changes the value only when the noise leaves -1..1.
                        surfaceHeights[xPos] = RangesKt.coerceIn(yPos, 64, 160);
                    }

                    return surfaceHeights;
                }
        }
    }
}
