/*
 * Lazily yields tiles[x][y] with x inner; a 2×2 grid gives (0,0), (1,0), (0,1), (1,1). Arrays
 * smaller than width or height throw when read.
 */
package app.codec

import block.Block

/**
 * Visits a tile grid `tiles[x][y]` row by row (y outer, x inner), the order decodeWorldTiles reads back.
 */
class GridVisitor(
    width: Int,
    height: Int,
    tiles: Array<Array<Block>>,
) : Iterator<Block> by iterator({
    for (y in 0 until height) {
        for (x in 0 until width) {
            yield(tiles[x][y])
        }
    }
})
