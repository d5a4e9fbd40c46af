package ui

import schedulers.Schedulers
import tasks.delay
import tasks.withContext

class PrimaryDelayedLoad(
    private val owner: LoadOwner,
    private val name: String
) {
    suspend fun load() {
        // The body runs on the io scheduler only after the loader reports Ready.
        owner.loader.await(Ready.value)
        delay(50)
        withContext(Schedulers.io, PrimaryDelayedLoadBody(owner, name, null))
    }
}
