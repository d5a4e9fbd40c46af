package items

import app.items.Item
import app.items.ItemParams
import block.Block

/** The item of a block: holds the block of the same key. */
open class BlockItem(item: ItemParams, val block: Block) : Item(item)
