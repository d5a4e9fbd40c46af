/*
 * Holds the final, untyped data stored with a chunk's static physics body: the x and y cell ranges
 * it covers and the map of blocks as given.
 */
package chunk;

import java.util.Map;

import kotlin.ranges.IntRange;

/**
 * User data of a chunk's static body: the chunk's cell ranges and the block of each cell.
 */
public final class ChunkBodyData {
    public final IntRange xs;
    public final IntRange ys;
    public final Map blocks;

    public ChunkBodyData(IntRange xs, IntRange ys, Map blocks) {
        this.xs = xs;
        this.ys = ys;
        this.blocks = blocks;
    }
}
