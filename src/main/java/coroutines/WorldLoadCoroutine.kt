package coroutines

import h0.a_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun loadWorld(loader: WorldLoader, callback: WorldCallback) {
    // Progress is emitted before the work starts.
    loader.progress.emit(LoadStep.LOADING_WORLD)
    delay(50)

    // The load runs in context a_2.c, and the caller resumes afterwards.
    withContext(a_2.c) {
        worldLoadBlock(loader, callback)
    }
}
