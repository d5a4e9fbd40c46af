package items

import app.items.Item
import app.items.ItemParams
import block.Block

/** The item of a block: placing it puts the block into the world. */
open class BlockItem(item: ItemParams, val block: Block) : Item(item)
