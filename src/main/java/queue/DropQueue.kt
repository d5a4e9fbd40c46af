package queue

import model.InventoryItem

/** The items waiting to be dropped into the world, with where. */
class DropQueue {
    @JvmField
    val queued = ArrayList<Triple<Float, Float, List<InventoryItem>>>()

    fun drop(x: Float, y: Float, items: List<InventoryItem>) {
        queued.add(Triple(x, y, items))
    }
}
