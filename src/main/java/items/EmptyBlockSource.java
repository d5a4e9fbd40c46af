/*
 * Implemented by whatever can hand out the empty block.
 */
package items;

import block.Block;

/** Gives the block that fills an empty cell. */
public interface EmptyBlockSource {
    Block getEmptyBlock();
}
