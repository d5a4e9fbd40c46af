/*
 * One callback per write, carrying the new block, its cell and the layer.
 */
package app.world;

import block.Block;

import chunk.Layer;

/**
 * Told by the world of every block it writes.
 */
public interface BlockChangeListener {
    void onBlockChanged(Block block, int x, int y, Layer layer);
}
