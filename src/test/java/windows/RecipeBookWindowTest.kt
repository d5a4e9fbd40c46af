/*
 * Checks the recipe book window: how its outputs are paged, which inputs a selected recipe shows,
 * how transfer fills the crafting grid from the player's inventory, and which recipes a grid of a
 * given size lists. The shared repository is decoded from inline JSON, so the outputs are planks
 * followed by item1 to item25. The inventory list holds two logs, one plank and an empty slot, and
 * the window, the player adapter and the transfers all work on that same list.
 */
package windows

import app.entity.Player
import app.items.EmptyItem
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.physics.box2d.Box2D
import com.badlogic.gdx.physics.box2d.World
import crafting.CraftingGrid
import drop.DropQueue
import model.Inventory
import model.InventoryItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import player.PlayerAdapter
import registry.ItemRepositoryImpl

class RecipeBookWindowTest {

    // planks first, then 25 items made of planks: 26 outputs.
    private val repository = ItemRepositoryImpl.fromJson(
        """{"blocks":{"none":{},"log":{},"planks":{"recipes":[{"input":["log",null,"log"],"amount":4}]}},"items":{""" +
            (1..25).joinToString(",") { """"item$it":{"recipes":[{"input":["planks"]}]}""" } + "}}"
    )
    private val log = repository.getItemByKey("log")
    private val planks = repository.getItemByKey("planks")
    /**
     * Slot 0 holds the two logs the planks recipe takes, and slot 1 holds one plank.
     */
    private val inventory = mutableListOf(InventoryItem(log, 2), InventoryItem(planks, 1), InventoryItem(repository.emptyBlock(), 1))
    private val dropQueue = DropQueue()
    private val playerAdapter = PlayerAdapter(Player().apply {
        // Box2D's native code must be loaded before the physics world below is made.
        Box2D.init()
        spawn(1f, 2f, World(Vector2(), true))
    }, inventory)
    private val window = RecipeBookWindow(repository, playerAdapter, dropQueue)

    private fun transfer() = window.transferItems(playerAdapter, dropQueue, Inventory(inventory), repository)

    @Test
    fun outputsArePagedByTwentyFive() {
        // 26 outputs at 25 a page give two pages, the second holding only item25.
        assertEquals(2, window.getPageCount())
        window.page = 1
        assertEquals(listOf(repository.getItemByKey("item25")), window.getVisibleItems(repository).map { it.second })
    }

    @Test
    fun selectedRecipeShowsItsInputs() {
        assertTrue(window.getRecipeItems(repository).isEmpty())
        window.selectedIndex = 0
        val inputs = window.getRecipeItems(repository)
        // The recipe's null input shows as the empty block, named none; counts of 0 show what is
        // needed, not what is held.
        assertEquals(listOf("log", "none", "log"), inputs.map { it.item.item.id })
        assertTrue(inputs.all { it.count == 0 })
    }

    @Test
    fun transferMovesOneItemPerInput() {
        window.selectedIndex = 0
        // Moves one log into slots 0 and 2, which uses up both logs of inventory slot 0.
        transfer()
        assertEquals(listOf(log, repository.emptyBlock(), log), window.mainSlots.take(3).map { it.item })
        assertEquals(listOf(1, 1), listOf(window.mainSlots[0].count, window.mainSlots[2].count))
        // The two logs came from one stack, which is spent.
        assertTrue(inventory[0].item is EmptyItem)
        // The grid makes planks, and taking them uses up the logs.
        window.grid.update(window, repository)
        // The recipe's amount of 4 planks, in the output slot.
        assertEquals(InventoryItem(planks, 4), window.extraSlots[0])
        window.grid.take(window, playerAdapter, repository)
        // The four planks join the one already held.
        assertEquals(5, inventory[1].count)
        assertTrue(window.mainSlots.all { it.item is EmptyItem } && window.extraSlots[0].item is EmptyItem)
    }

    @Test
    fun switchingTargetDropsTheGrid() {
        window.selectedIndex = 0
        transfer()
        window.grid.update(window, repository)
        // Selecting item1 sends the two logs in the grid to the drop queue and moves the held
        // plank into slot 0.
        window.selectedIndex = 1
        transfer()
        assertEquals(listOf(log, log), dropQueue.queue.map { it.item.item })
        assertEquals(planks, window.mainSlots[0].item)
        assertTrue(window.mainSlots.drop(1).all { it.item is EmptyItem })
    }

    @Test
    fun gridListsTheRecipesThatFitIt() {
        val recipes = ItemRepositoryImpl.fromJson(
            """{"blocks":{"none":{},"log":{}},"items":{"wide":{"recipes":[{"input":[null,null,null,"log","log","log"]}]},""" +
                """"narrow":{"recipes":[{"input":[null,"log",null,null,"log"]}]},"secret":{"recipes":[{"input":["log"],"hidden":true}]}}}"""
        )
        // A 2-wide grid lists only narrow, and a 3-wide one lists wide and narrow in declaration
        // order; the hidden recipe appears in neither.
        assertEquals(listOf("narrow"), CraftingGrid(2).getRecipes(recipes).map { it.second.item.id })
        assertEquals(listOf("wide", "narrow"), CraftingGrid(3).getRecipes(recipes).map { it.second.item.id })
    }
}
