/*
 * Turns a tile grid into a lazy stream of save values: a header, then one (length, id) pair per
 * run of consecutive blocks sharing a key. Nothing runs until the iterator is read.
 */
package app.codec

import block.Block

/**
 * The bytes of a saved tile grid: version 7, the width and the height (big-endian ints), then one run per
 * stretch of equal blocks: its length (big-endian int) and the block's index in the save order.
 */
class DictionaryEncoder(
    repository: SaveRepository,
    width: Int,
    height: Int,
    blocks: Sequence<Block>,
    blocksIdRegistry: Map<String, Int>,
) : Iterator<Number> by iterator({
    yield(7)
    yieldAll(SaveRepository.encodeInt(repository, width).asIterable())
    yieldAll(SaveRepository.encodeInt(repository, height).asIterable())
    var runKey: String? = null
    var runLength = 0
    /**
     * The appended null flushes the last run, since a run is only written when the next key
     * differs. Example: keys A, A, B give (2, id of A), (1, id of B); an empty sequence yields
     * only the header. A key missing from blocksIdRegistry makes getValue throw.
     */
    for (block in blocks + null) {
        if (block?.key == runKey && runKey != null) {
            runLength++
            continue
        }
        if (runKey != null) {
            yieldAll(SaveRepository.encodeInt(repository, runLength).asIterable())
            yield(blocksIdRegistry.getValue(runKey))
        }
        runKey = block?.key
        runLength = 1
    }
})
