/*
 * Starts the listing of saves: after the readiness wait and a further 50 ms delay,
 * SaveListLoadBody runs with this owner and the folder name.
 */
package ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SaveListLoad(
    private val owner: LoadOwner,
    private val name: String
) {
    suspend fun load() {
        // The body runs on the io scheduler only after the loader reports Ready.
        owner.loader.await(Ready.value)
        delay(50)
        withContext(Dispatchers.IO, SaveListLoadBody(owner, name, null))
    }
}
