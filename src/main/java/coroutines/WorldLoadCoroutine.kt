package coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadWorld(loader: WorldLoader, callback: WorldCallback) {
    // Progress is emitted before the work starts.
    loader.progress.emit(LoadStep.LOADING_WORLD)
    delay(50)

    // The load runs on the IO dispatcher, and the caller resumes afterwards.
    withContext(Dispatchers.IO) {
        worldLoadBlock(loader, callback)
    }
}
