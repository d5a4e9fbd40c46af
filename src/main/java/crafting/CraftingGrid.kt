/*
 * Works out and hands over crafting results for a window whose main slots are the grid's cells.
 * update looks through the recipes that fit the grid for the first one whose inputs match every
 * cell, and writes its result, or an empty stack, into extra slot 0. take moves that result to the
 * player, uses up one item from each cell, and then calls update again so the result slot follows
 * the cells. Both methods read the recipes afresh through getRecipes on every call.
 */
package crafting

import app.crafting.CraftingRecipe
import app.items.EmptyItem
import app.items.Item
import app.resource.ItemRepository
import drops.ActionHandler
import inventory.PlayerInventory
import item.ItemEntry
import model.InventoryItem
import player.PlayerAdapter

/** The crafting grid of a window: [size] cells a side, over the window's main slots (three to a row). */
class CraftingGrid(private val size: Int) {
    fun getSize(): Int = size

    /** The recipes that fit this grid, each with its result; hidden ones are left out. */
    @Suppress("UNCHECKED_CAST")
    fun getRecipes(itemsRepository: ItemRepository): List<Pair<CraftingRecipe, Item>> =
        itemsRepository.recipes.flatMap { entry -> ActionHandler(13, this).transform(entry) as List<Pair<CraftingRecipe, Item>> }

    /** Puts into the result slot what the cells make: the first recipe whose inputs match them cell by cell. */
    fun update(window: PlayerInventory, itemsRepository: ItemRepository) {
        val cells = window.mainSlots
        // A recipe matches only when every cell agrees. A cell past the end of the recipe's
        // inputs, or with a null input, must be empty; any other cell must hold an item whose id
        // the input's matcher accepts. The first match in recipe order wins.
        val match = getRecipes(itemsRepository).firstOrNull { (recipe) ->
            cells.indices.all { i ->
                val matcher = recipe.input.getOrNull(i)
                if (matcher == null) cells[i].item is EmptyItem else matcher.matches(cells[i].item.item.id)
            }
        }
        // With no match, the result slot gets a one-item stack of the empty block, so an old
        // result never stays shown.
        window.extraSlots[0] = match?.let { (recipe, result) -> InventoryItem(result, recipe.amount) }
            ?: ItemEntry.create(itemsRepository.emptyBlock())
    }

    /** Moves the result into the player's inventory, if it has room, using up one item of each cell. */
    fun take(window: PlayerInventory, playerAdapter: PlayerAdapter, itemsRepository: ItemRepository) {
        val result = window.extraSlots[0]
        // Nothing happens when the result slot is empty or pickUp returns false, so the cells are
        // used up only after the player has taken the result.
        if (result.item is EmptyItem || !playerAdapter.pickUp(result)) {
            return
        }
        for (i in window.mainSlots.indices) {
            val cell = window.mainSlots[i]
            cell.take(1)
            // A cell whose count reaches zero or less is replaced with a fresh empty-block stack
            // instead of being kept as a zero stack.
            if (cell.count <= 0) {
                window.mainSlots[i] = ItemEntry.create(itemsRepository.emptyBlock())
            }
        }
        // Works out the result again from the reduced cells, so a grid that still holds a full
        // recipe shows its result again.
        update(window, itemsRepository)
    }
}
