/*
 * Turns the decoded GameItemsDto into lookup maps. It makes one Block per block entry, one item
 * per block plus one per plain item, and a CraftingEntry for every key that has recipes. The
 * properties are built in declaration order, each from the ones above it, so moving one above its
 * source fails at construction. Every lookup uses getValue and throws on an unknown key.
 */
package registry

import app.crafting.CraftingEntry
import app.crafting.CraftingRecipe
import app.crafting.SerializerLambda
import app.items.EmptyItem
import app.items.Item
import app.items.ItemParams
import app.resource.ItemRepository
import block.Block
import block.BlockMargins
import block.BlockProperties
import com.badlogic.gdx.files.FileHandle
import items.BlockItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import ru.evnevia.cavedroid.data.items.model.GameItemsDto
import ru.evnevia.cavedroid.data.items.model.RecipeDto

/** The blocks, items and recipes of the items data file. */
class ItemRepositoryImpl(gameItems: GameItemsDto) : ItemRepository {
    private val blocks: Map<String, Block> = gameItems.blocks.mapValues { (key, dto) ->
        Block(key, BlockProperties(BlockMargins(dto.left, dto.top, dto.right, dto.bottom), dto.collidable, dto.extraCategory), dto.drop)
    }
    /**
     * Construction fails with NoSuchElementException when the data has no block under EMPTY_KEY.
     */
    private val emptyBlock: Block = blocks.getValue(EMPTY_KEY)
    private val items: Map<String, Item> = blocks.mapValues { (key, block) ->
        if (key == EMPTY_KEY) EmptyItem(ItemParams(key), block) else BlockItem(ItemParams(key), block)
    } + gameItems.items.mapValues { (key, _) -> Item(ItemParams(key)) }
    private val recipes: List<CraftingEntry> =
        (gameItems.blocks.mapValues { it.value.recipes } + gameItems.items.mapValues { it.value.recipes })
            .filterValues { it.isNotEmpty() }
            .map { (key, recipes) -> CraftingEntry(ArrayList(recipes.map(::toRecipe)), items.getValue(key)) }

    override fun getEmptyBlock(): Block = emptyBlock

    override fun emptyBlock(): Item = items.getValue(EMPTY_KEY)

    override fun getBlockByKey(key: String): Block = blocks.getValue(key)

    override fun getItemByKey(key: String): Item = items.getValue(key)

    override fun getItems(): Map<String, Item> = items

    override fun getRecipes(): List<CraftingEntry> = recipes

    override fun dispose() {
        items.values.forEach(Item::dispose)
    }

    companion object {
        /** The key of the block that fills empty cells. */
        const val EMPTY_KEY = "none"

        private val json = Json { SerializerLambda(20).transform(this) }

        private fun toRecipe(dto: RecipeDto) =
            CraftingRecipe(ArrayList(dto.input.map { pattern -> pattern?.let(::Regex) }), dto.shapeless, dto.amount, dto.hidden)

        /** Reads the items data file, e.g. `load(Gdx.files.internal("json/game_items.json"))` at start. */
        @JvmStatic
        fun load(file: FileHandle): ItemRepositoryImpl = fromJson(file.readString("UTF-8"))

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromJson(text: String): ItemRepositoryImpl =
            ItemRepositoryImpl(json.decodeFromString(GameItemsDto.Companion.serializer() as KSerializer<GameItemsDto>, text))
    }
}
