package windows

import app.items.Item
import app.resource.ItemRepository

/** The recipe book that drawRecipeBook draws: its page of recipes and the selected one. */
abstract class RecipeBookWindow {
    abstract val page: Int
    abstract val selectedIndex: Int

    /** Every recipe output, each paired with its recipe. */
    abstract fun getAllRecipeItems(itemsRepository: ItemRepository): List<Pair<Any?, Item>>

    /** The recipe outputs of the current page. */
    abstract fun getRecipeItems(itemsRepository: ItemRepository): List<Pair<Any?, Item>>
}
