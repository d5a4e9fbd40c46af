package app.settings

/** The size of the game's viewport, from the stored settings. */
interface LanguageSettings {
    val viewportWidth: Float
    val viewportHeight: Float
}
