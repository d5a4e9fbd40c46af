/*
 * Builds the menu through buildSplashScreen on a SkinBuilder over the screen's stage. Each time
 * the callback passed to it runs, it creates a LanguageMenuHandler of kind 0 for this screen.
 * state is not read.
 */
package app.language

import app.json.AbstractDecoder.Companion.buildSplashScreen
import app.context.repository.ApplicationContextRepository
import screen.SkinBuilder

/** The language menu: a button per supported language, then Back (LanguageMenuHandler). */
class LanguageMenuScreen(navigator: MenuNavigator, settings: ApplicationContextRepository) : MenuScreen(navigator, settings) {
    override fun build(state: Any?) {
        SkinBuilder(stage).buildSplashScreen({ LanguageMenuHandler(this@LanguageMenuScreen, 0).transform(this) })
    }
}
