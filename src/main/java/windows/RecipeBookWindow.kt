/*
 * Extends the player inventory with a 3 by 3 crafting grid and hit testing for the recipe book.
 * touch turns the tap into coordinates relative to the book. It then either works on the 5 by 5
 * block of recipe cells, each 25 pixels wide, or turns the page by one in the button strip. The
 * selected index, page and extra slot come from PlayerInventory. The grid, the inventory transfer
 * and the drop queue move items in and out.
 */
package windows

import app.resource.ItemRepository
import com.badlogic.gdx.graphics.g2d.TextureRegion
import com.badlogic.gdx.math.Rectangle
import crafting.CraftingGrid
import drop.DropQueue
import inventory.PlayerInventory
import model.Inventory
import player.PlayerAdapter
import kotlin.math.floor

/**
 * The recipe book: the player's crafting window, shown while [visible]. Its nine main slots are the
 * crafting grid, filled from the player's inventory, and its extra slot holds what the grid makes.
 */
class RecipeBookWindow(
    val itemsRepository: ItemRepository,
    private val playerAdapter: PlayerAdapter,
    private val dropQueue: DropQueue,
) : PlayerInventory(itemsRepository) {
    val grid = CraftingGrid(3)

    // Counted the way drawRecipeBook counts the pages it shows.
    override fun getPageCount(): Int = (allRecipeItems(itemsRepository).count() - 1) / 25 + 1

    /**
     * A touch at ([x], [y]) on the book that drawRecipeBook draws from [book] over [position]: the
     * first touch on a recipe selects it, the next ones move its inputs into the grid and, once the
     * grid makes it, take the result; the buttons turn the pages. True when the book was hit.
     */
    fun touch(x: Float, y: Float, position: Rectangle, book: TextureRegion): Boolean {
        val left = position.width / 2 - book.regionWidth
        val top = position.height / 2 - book.regionHeight / 2
        // floor keeps touches in the 12-pixel margin at column -1; plain truncation would turn
        // -0.4 into column 0. x 12 past the left edge is column 0, and x 37 is column 1.
        val column = floor((x - left - 12f) / 25f).toInt()
        val row = floor((y - top - 12f) / 25f).toInt()
        val visibleItems = getVisibleItems(itemsRepository)
        val index = row * 5 + column
        if (column in 0..4 && row in 0..4 && index < visibleItems.size) {
            when {
                index != selectedIndex -> selectedIndex = index
                extraSlots[0].item == visibleItems[index].second -> grid.take(this, playerAdapter, itemsRepository)
                else -> {
                    transferItems(playerAdapter, dropQueue, Inventory(playerAdapter.inventory), itemsRepository)
                    grid.update(this, itemsRepository)
                }
            }
        } else if (y >= top + 143f && y < top + 159f) {
            val turn = if (x >= left + 38f && x < left + 54f) -1 else if (x >= left + 98f && x < left + 114f) 1 else 0
            // Turns past the first or last page are ignored, and a real turn clears the selection.
            if (turn != 0 && page + turn in 0 until getPageCount()) {
                page += turn
                selectedIndex = -1
            }
        }
        // The result depends only on the book's bounds, so a tap on the book outside any cell or
        // button still counts as a hit.
        return x >= left && x < left + book.regionWidth && y >= top && y < top + book.regionHeight
    }
}
