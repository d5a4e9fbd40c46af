/*
 * Checks that the item repository decodes both the shipped items file and inline JSON: block
 * properties, the three kinds of drop amount, and recipe inputs as regular expressions. An unknown
 * amount type and a missing required field must be refused by the serializer. The last test checks
 * that requireJsonEncoder accepts the encoder that Json supplies.
 */
package registry

import app.crafting.CraftingRecipe
import app.json.AbstractDecoder.Companion.requireJsonEncoder
import app.items.EmptyItem
import com.badlogic.gdx.files.FileHandle
import java.io.File
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evnevia.cavedroid.data.items.model.DropAmountDto
import ru.evnevia.cavedroid.data.items.model.`DropAmountDto$ExactAmount`
import ru.evnevia.cavedroid.data.items.model.`DropAmountDto$RandomChance`
import ru.evnevia.cavedroid.data.items.model.`DropAmountDto$RandomRange`

class ItemRepositoryImplTest {

    /**
     * Throws a NullPointerException when the block has no drop.
     */
    private fun amountOf(repository: ItemRepositoryImpl, key: String): DropAmountDto =
        repository.getBlockByKey(key).drop!!.amount

    @Test
    fun shippedFileLoads() {
        val repository = ItemRepositoryImpl.load(FileHandle(File("src/main/assets/json/game_items.json")))

        val stone = repository.getBlockByKey("stone")
        assertTrue(stone.properties.collidable)
        assertEquals(0.5f, repository.getBlockByKey("stone_slab").properties.margins.top)
        assertFalse(repository.emptyBlock.properties.collidable)
        // emptyBlock() wraps the very block object that the emptyBlock property returns.
        assertSame(repository.emptyBlock, (repository.emptyBlock() as EmptyItem).block)

        assertTrue(stone.drop!!.requiresTool)
        // Each cast fails if the amount decoded as another kind.
        assertEquals(1, (amountOf(repository, "stone") as `DropAmountDto$ExactAmount`).amount)
        assertEquals(1, (amountOf(repository, "grass") as `DropAmountDto$ExactAmount`).amount)
        assertEquals(2, (amountOf(repository, "coal_ore") as `DropAmountDto$RandomRange`).max)
        assertEquals(0.125f, (amountOf(repository, "tallgrass") as `DropAmountDto$RandomChance`).chance)

        // single fails unless exactly one recipe group yields planks and that group holds exactly
        // one recipe.
        val planks = repository.recipes.single { it.result === repository.getItemByKey("planks") }.recipes.single() as CraftingRecipe
        // Inputs decode to Regex; matches needs the whole string to match.
        assertTrue((planks.input.single() as Regex).matches("log"))
    }

    @Test(expected = SerializationException::class)
    fun unknownAmountTypeIsRefused() {
        // The amount's "type" names no known kind, so decoding throws.
        ItemRepositoryImpl.fromJson("""{"blocks":{"none":{},"ore":{"drop":{"key":"coal","amount":{"type":"lots"}}}},"items":{}}""")
    }

    @Test
    @OptIn(ExperimentalSerializationApi::class)
    fun missingRequiredKeyIsRefused() {
        try {
            ItemRepositoryImpl.fromJson("""{"blocks":{"none":{},"ore":{"drop":{"requires_tool":true}}},"items":{}}""")
            // Thrown outside the catch, so a decode that succeeds fails the test.
            throw AssertionError("decoded a drop without a key")
        } catch (e: MissingFieldException) {
            assertTrue(e.message, e.message!!.startsWith("Field 'key' is required"))
        }
    }

    @Test
    fun jsonEncoderPassesTheJsonCheck() {
        val checked = object : KSerializer<String> by String.serializer() {
            // Everything but serialize is delegated to the String serializer; serialize checks the
            // encoder before writing, and the output is the plain quoted string.
            override fun serialize(encoder: Encoder, value: String) {
                encoder.requireJsonEncoder()
                encoder.encodeString(value)
            }
        }
        assertEquals("\"ok\"", Json.encodeToString(checked, "ok"))
    }
}
