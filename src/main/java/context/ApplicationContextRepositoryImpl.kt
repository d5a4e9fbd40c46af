/*
 * Adds to the stored desktop settings the two things a context repository must give: the game's
 * data folder and whether input is by touch. Both are fixed at construction.
 */
package context

import app.context.repository.ApplicationContextRepository
import desktop.DesktopSettings
import platform.AndroidStorage

/**
 * The one settings object: the device, the game's data folder ([gameDataFolder]/saves/...) and
 * the stored settings.
 */
class ApplicationContextRepositoryImpl(
    val gameDataFolder: String,
    storage: AndroidStorage,
    private val touch: Boolean,
) : DesktopSettings(storage), ApplicationContextRepository {
    override fun isTouch() = touch
}
