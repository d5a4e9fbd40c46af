/*
 * Loads a saved world's tile layers through the save repository and passes them to a callback.
 * worldLoadBlock reads the layers for the loader's save path, then hands the first on as the
 * foreground and the second as the background.
 */
package coroutines

import block.Block
import kotlinx.coroutines.flow.FlowCollector
import save.SaveDataRepository

/** What loadWorld loads: the world of the save folder at savePath, read through saveRepository, with progress told its steps. */
class WorldLoader(
    val progress: FlowCollector<LoadStep>,
    val saveRepository: SaveDataRepository,
    val savePath: String,
)

/** Receives the tile grids of a loaded world. */
fun interface WorldCallback {
    fun onWorldLoaded(foreground: Array<Array<Block>>, background: Array<Array<Block>>)
}

suspend fun worldLoadBlock(loader: WorldLoader, callback: WorldCallback) {
    val layers = loader.saveRepository.loadWorld(loader.savePath)
    // Index 0 is taken as the foreground and index 1 as the background, so the loaded layers must
    // hold at least two grids.
    callback.onWorldLoaded(layers[0], layers[1])
}
