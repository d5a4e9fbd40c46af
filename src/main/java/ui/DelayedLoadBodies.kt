/*
 * Holds the suspend bodies that do the load-game menu's work. await suspends until the loader
 * flow's value equals the given one, and returns at once if it already does. SaveListLoadBody
 * reports progress and then shows the list. SaveGameLoadBody checks the version in the save's meta
 * and reads both tile layers through loadWorld's callback. It then starts the game on the game
 * thread. Any other failure is logged, the list is reloaded and shown with the error text, and
 * cancellation is rethrown so the coroutine still ends.
 */
package ui

import app.save.GameSaves
import app.save.LoadGameViewModel
import base.GameThreadDispatcher
import coroutines.WorldLoader
import coroutines.loadList
import coroutines.loadWorld
import coroutines.reloadList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.codec.SaveRepository
import app.logging.LogLevel
import app.logging.TaggedLogger
import game.CaveDroidGame
import kotlin.coroutines.Continuation

/** The value a load owner's [LoadOwner.loader] holds once its screen shows the load's state. */
object Ready {
    const val value = true
}

/** Waits until this loader holds [value]. */
suspend fun MutableStateFlow<Any?>.await(value: Any?) {
    first { it == value }
}

/** Lists the saves under the game data folder [name] (the load-game menu's list). */
class SaveListLoadBody(private val owner: LoadOwner, private val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws when the owner is not a LoadGameViewModel; that failure comes before the
        // try below catches anything.
        val viewModel = owner as LoadGameViewModel
        loadList(viewModel.progress)
        viewModel.showSaves(name, null)
    }
}

/** Loads the save [name]: its meta, then its world (reporting the steps), then starts its game on the game's thread. */
class SaveGameLoadBody(private val owner: LoadOwner, private val name: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = owner as LoadGameViewModel
        val folder = viewModel.game.settings.gameDataFolder
        try {
            val path = SaveRepository.buildSavePath(folder, name)
            SaveRepository.readWorldMeta(path).verifyVersion(GameSaves.VERSION)
            // Reading layers throws unless loadWorld's callback ran before loadWorld returned.
            lateinit var layers: Array<Array<Array<block.Block>>>
            loadWorld(WorldLoader(viewModel.progress, viewModel.repository, path)) { fg, bg -> layers = arrayOf(fg, bg) }
            withContext(GameThreadDispatcher) { GameSaves.load(viewModel.game, name, layers) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TaggedLogger.root.log(LogLevel.Error, CaveDroidGame.TAG, "Cannot load $name: $e")
            reloadList(viewModel.progress)
            viewModel.showSaves(folder, e.message ?: e.toString())
        }
    }
}
