/*
 * Declares two read-only Float properties, so callers can read the size but not set it.
 */
package app.settings

/** The size of the game's viewport, which the settings object carries. */
interface LanguageSettings {
    val viewportWidth: Float
    val viewportHeight: Float
}
