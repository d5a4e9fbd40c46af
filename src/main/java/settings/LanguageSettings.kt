/*
 * Adds to the inherited settings four read-only flags and one locale that can be changed. The
 * companion's list, built once, holds exactly two locales: English and Russian.
 */
package settings

import java.util.Locale

/**
 * The stored settings that the menus show and change: the four settings-menu toggles and the
 * language, beside the size of the game's viewport.
 */
interface LanguageSettings : app.settings.LanguageSettings {
    val isDynamicCamera: Boolean
    val isFullscreen: Boolean
    val isAutoJump: Boolean
    val isSound: Boolean

    /** The language of the menus; one of [supportedLocales]. */
    var locale: Locale

    companion object {
        /** The languages that the string bundle has. */
        val supportedLocales: List<Locale> = listOf(Locale.ENGLISH, Locale("ru"))
    }
}
