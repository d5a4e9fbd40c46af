/*
 * Builds an inventory stack of an item, holding one item unless a count is given.
 */
package item

import app.items.Item
import model.InventoryItem

object ItemEntry {

    @JvmStatic
    @JvmOverloads
    fun create(item: Item, count: Int = 1): InventoryItem = InventoryItem(item, count)
}
