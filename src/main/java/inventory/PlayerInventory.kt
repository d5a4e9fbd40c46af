/*
 * Keeps ten item slots and a paged, selectable list of crafting recipes for a player. Recipes are
 * flattened from the repository, and 25 pairs are shown per page; selectedIndex picks one pair on
 * the current page. transferItems fills the first nine slots, one input position each, by taking
 * single items from an Inventory. If the tenth slot does not hold the selected recipe's result,
 * the nine slots are first dropped at the player's position and reset.
 */
package inventory

import app.crafting.CraftingRecipe
import app.items.Item
import drop.DropQueue
import item.ItemEntry
import model.Inventory
import model.InventoryItem
import player.PlayerAdapter
import app.resource.ItemRepository

abstract class PlayerInventory(
    itemsRepository: ItemRepository
): InventoryBase() {

    var visible = false
    /**
     * Zero-based page number; page 0 shows pairs 0–24 and page 1 shows pairs 25–49.
     */
    var page = 0
    /**
     * Indices 0–8 make up mainSlots and index 9 is extraSlots.
     */
    val slots: Array<InventoryItem> = Array(10) {
        ItemEntry.create(itemsRepository.emptyBlock())
    }
    /**
     * -1 selects nothing, so getOrNull yields null and the recipe methods return early or give an
     * empty list.
     */
    var selectedIndex = -1

    fun dropInventory(playerAdapter: PlayerAdapter, dropQueue: DropQueue, itemsRepository: ItemRepository) {
        // The slots are copied into a new list before being reset below, so the dropped list keeps
        // the old entries.
        dropQueue.drop(
            playerAdapter.x,
            playerAdapter.y,
            ArrayList(mainSlots)
        )
        for (i in 0 until mainSlots.size) {
            mainSlots[i] = ItemEntry.create(itemsRepository.emptyBlock())
        }
    }

    /**
     * These sublists are views over the slots array, so setting an element here writes into slots.
     */
    val mainSlots: MutableList<InventoryItem> get() = slots.asList().subList(0, 9) as MutableList<InventoryItem>
    val extraSlots: MutableList<InventoryItem> get() = slots.asList().subList(9, 10) as MutableList<InventoryItem>

    fun getRecipeItems(itemsRepository: ItemRepository): List<InventoryItem> {
        return getVisibleItems(itemsRepository).getOrNull(selectedIndex)?.let { (recipe) ->
            val items = itemsRepository.items.values
            // A null matcher gives an empty placeholder with count 0. Otherwise the first
            // repository item that matches is used, and first throws if no item matches.
            recipe.input.map { matcher ->
                if (matcher == null) {
                    ItemEntry.create(itemsRepository.emptyBlock(), 0)
                } else {
                    ItemEntry.create(
                        items.first { matcher.matches(it.item.id) },
                        0
                    )
                }
            }
        } ?: emptyList()
    }

    fun allRecipeItems(itemsRepository: ItemRepository): Sequence<Pair<CraftingRecipe, Item>> {
        // Gives one pair per recipe, so an item with several recipes takes several list
        // positions. For example, page 2 skips 50 pairs.
        return itemsRepository.recipes.asSequence().flatMap { entry ->
            entry.recipes.map { it as CraftingRecipe to entry.result }
        }
    }

    // 25 entries per page
    fun getVisibleItems(itemsRepository: ItemRepository): List<Pair<CraftingRecipe, Item>> =
        allRecipeItems(itemsRepository).drop(page * 25).take(25).toList()

    abstract fun getPageCount(): Int

    // Moves one matching item per recipe slot from the inventory into the crafting slots
    fun transferItems(playerAdapter: PlayerAdapter, dropQueue: DropQueue, inventory: Inventory, itemsRepository: ItemRepository) {
        // Returns without doing anything when no recipe is selected on this page.
        val (recipe, target) = getVisibleItems(itemsRepository).getOrNull(selectedIndex) ?: return

        if (extraSlots[0].item != target) {
            dropInventory(playerAdapter, dropQueue, itemsRepository)
        }

        for ((i, matcher) in recipe.input.withIndex()) {
            matcher ?: continue
            // Uses the first inventory stack that matches and still has items; an input with no
            // such stack is skipped.
            val index = inventory.items.indexOfFirst { matcher.matches(it.item.item.id) && it.count > 0 }
            if (index < 0) {
                continue
            }
            // The same item stacks one higher. A different item replaces the slot with a copy
            // whose count is set to 1.
            if (mainSlots[i].item == inventory.items[index].item) {
                mainSlots[i].add(1)
            } else {
                mainSlots[i] = InventoryItem(inventory.items[index].item, inventory.items[index].count, inventory.items[index].extra).apply {
                    count = 1
                }
            }
            inventory.items[index].take(1)
            // A stack that has been used up is replaced with an empty block entry.
            if (inventory.items[index].count == 0) {
                inventory.items[index] = ItemEntry.create(itemsRepository.emptyBlock())
            }
        }
    }
}
