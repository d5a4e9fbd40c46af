/*
 * Each constant names its top and fill blocks by string key and says whether plants grow. DESERT
 * uses sand for both, and only PLAINS allows plants.
 */
package app.worldgen;

/**
 * A stretch of surface: the block on top, the block under it, and whether plants grow on it.
 */
public enum Biome {
    PLAINS("grass", "dirt", true),
    DESERT("sand", "sand", false);

    public final String topBlockKey;
    public final String fillBlockKey;
    public final boolean plants;

    Biome(String topBlockKey, String fillBlockKey, boolean plants) {
        this.topBlockKey = topBlockKey;
        this.fillBlockKey = fillBlockKey;
        this.plants = plants;
    }
}
