package app.settings

import java.util.Locale

/**
 * The stored settings that the menus show and change: the four settings-menu toggles, the
 * language and the size of the game's viewport.
 */
interface LanguageSettings {
    val isDynamicCamera: Boolean
    val isFullscreen: Boolean
    val isAutoJump: Boolean
    val isSound: Boolean
    val viewportWidth: Float
    val viewportHeight: Float

    /** The language of the menus; one of [supportedLocales]. */
    var locale: Locale

    companion object {
        /** The languages that the string bundle has. */
        val supportedLocales: List<Locale> = listOf(Locale.ENGLISH, Locale("ru"))
    }
}
