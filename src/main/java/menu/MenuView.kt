package menu

import app.json.AbstractDecoder.Companion.buildSplashScreen
import app.language.MenuScreen
import dialogs.MenuDialog
import extensions.onClickWithSound
import i18n.localized
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import screen.SkinBuilder
import ui.SoundButton

/** The main menu: new game, load game, settings, language. */
class MenuView(val screen: MenuScreen, val viewModel: MenuViewModel) : SkinBuilder(screen.stage) {
    fun build() = buildSplashScreen({
        button("new_game") { viewModel.newGame() }
        button("load_game") { viewModel.loadGame() }
        button("settings") { viewModel.settings() }
        button("language") { viewModel.language() }
    })

    /** The open dialog (the quit confirmation). */
    @JvmField
    var dialog: MenuDialog? = null

    private fun KTableWidget.button(key: String, action: () -> Unit) {
        val button = SoundButton(screen.localized(key), Scene2DSkin.defaultSkin)
        button.userObject = add(button)
        button.onClickWithSound(screen) { action() }
        row()
    }
}
