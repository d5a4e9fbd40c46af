/*
 * Holds the menus' string bundle and lets a menu screen look strings up by key.
 */
package i18n

import app.language.MenuScreen
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.utils.I18NBundle
import java.util.Locale

/** The menus' strings (assets i18n/strings*.properties), in the language last loaded. */
object Bundle {
    /**
     * Must be loaded before the first localized call, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var strings: I18NBundle

    fun load(locale: Locale) {
        // Each call replaces the bundle, so later lookups use the new locale.
        strings = I18NBundle.createBundle(Gdx.files.internal("i18n/strings"), locale)
    }
}

fun MenuScreen.localized(key: String): String = Bundle.strings[key]
