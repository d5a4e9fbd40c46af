/*
 * Stores this button's locale in the screen's settings, which must be a LanguageSettings, then
 * asks the navigator to rebuild the top menu; the result is always Unit.
 */
package actions

import app.callback.Transformer
import app.language.MenuScreen
import settings.LanguageSettings
import java.util.Locale

/** Kind 1: a language button's click: stores [locale] and shows the menus in it. */
class LocaleClickAction(val kind: Int, val screen: MenuScreen, val locale: Locale) : Transformer {
    override fun transform(target: Any?): Any? {
        (screen.settings as LanguageSettings).locale = locale
        screen.navigator.reload()
        return Unit
    }
}
