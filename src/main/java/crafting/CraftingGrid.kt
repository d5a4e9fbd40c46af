package crafting

/** The crafting grid of a window: [size] cells a side. */
class CraftingGrid(private val size: Int) {
    fun getSize(): Int = size
}
