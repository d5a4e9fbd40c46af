package windows

import registry.ItemRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class RecipeBookWindowTest {

    private val json = """{"blocks":{"none":{},"log":{},"planks":{"recipes":[{"input":["log",null,"log"],"amount":4}]}},"items":{""" +
        (1..25).joinToString(",") { """"item$it":{"recipes":[{"input":["planks"]}]}""" } + "}}"
    private val repository = ItemRepositoryImpl.fromJson(json)
    private val window = RecipeBookWindow(repository)

    @Test
    fun outputsArePagedByTwentyFive() {
        assertEquals(2, window.getPageCount())
        window.page = 1
        assertEquals(listOf(repository.getItemByKey("item25")), window.getVisibleItems(repository).map { it.second })
    }

    @Test
    fun selectedRecipeShowsItsInputs() {
        assertTrue(window.getRecipeItems(repository).isEmpty())
        window.selectedIndex = 0
        val inputs = window.getRecipeItems(repository)
        assertEquals(listOf("log", "none", "log"), inputs.map { it.item.item.id })
        assertTrue(inputs.all { it.count == 0 })
    }
}
