package windows

import app.resource.ItemRepository
import inventory.PlayerInventory

/** The recipe book: the player's crafting window, shown while [visible]. */
class RecipeBookWindow(private val itemsRepository: ItemRepository) : PlayerInventory(itemsRepository) {

    // Counted the way drawRecipeBook counts the pages it shows.
    override fun getPageCount(): Int = observeItems(itemsRepository).count() / 25 + 1
}
