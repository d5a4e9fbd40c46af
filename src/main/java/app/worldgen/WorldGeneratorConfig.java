/*
 * Holds a world seed and a biome list next to fixed world sizes and levels. Equality and hashing
 * depend only on the seed and the biomes, because every other field has the same constant value in
 * every instance.
 */
package app.worldgen;

import java.util.List;

public final class WorldGeneratorConfig {
    public final long seed;
    public final List biomes;
    public final int width = 1024;
    public final int height = 256;
    public final int minBiomeSize = 64;
    public final int seaLevel = 128;
    public final int lavaLevel = 224;
    public final String defaultBackgroundBlockKey = "stone";

    public WorldGeneratorConfig(long seed, List biomes) {
        this.seed = seed;
        this.biomes = biomes;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WorldGeneratorConfig)) {
                return false;
            }
            WorldGeneratorConfig other = (WorldGeneratorConfig) obj;
            if (this.seed != other.seed) {
                return false;
            }
            if (!this.biomes.equals(other.biomes)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The seed is folded to an int as seed ^ (seed >>> 32), then mixed with the biomes' hash
        // and fixed numbers in multiply-by-31 steps, with int overflow wrapping; the same seed and
        // equal biomes always give the same hash.
        return ((((this.biomes.hashCode() + (((992000 + (int) (this.seed ^ (this.seed >>> 32))) * 31 + 64) * 31 + 160) * 31) * 31 + 64) * 31 + 128) * 31 + 224) * 31 + 109770853;
    }

    public final String toString() {
        return "WorldGeneratorConfig(width=1024, height=256, seed=" + this.seed + ", minSurfaceHeight=64, maxSurfaceHeight=160, biomes=" + this.biomes + ", minBiomeSize=64, seaLevel=128, lavaLevel=224, defaultBackgroundBlockKey=stone)";
    }
}
