/*
 * add and take only shift count, with no bounds: taking 5 from a count of 3 leaves -2.
 */
package model

import app.items.Item

/** A stack of one item in a slot, a drop or a save; extra is the durability where the item has one. */
data class InventoryItem(@JvmField val item: Item, var count: Int, val extra: Int? = null) {

    fun add(n: Int) {
        count += n
    }

    fun take(n: Int) {
        count -= n
    }
}
