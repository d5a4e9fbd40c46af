/*
 * Builds the main menu's splash screen from five localized sound buttons, one per row, each
 * handing its click to a MenuViewModel action. Quit opens a ConfirmDialog instead, whose accept
 * callback is the view model's quit. That dialog is kept in the dialog field so the No handler can
 * reach it.
 */
package menu

import app.json.AbstractDecoder.Companion.buildSplashScreen
import app.language.MenuScreen
import dialogs.ConfirmDialog
import dialogs.MenuDialog
import drops.ActionHandler
import extensions.onClickWithSound
import i18n.localized
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import screen.SkinBuilder
import ui.SoundButton

/** The main menu: new game, load game, settings, language, quit (confirmed in a dialog). */
class MenuView(private val screen: MenuScreen, private val viewModel: MenuViewModel) : SkinBuilder(screen.stage) {
    /**
     * The buttons are added in this order, each on its own row, so the order of these calls is
     * their order on screen.
     */
    fun build() = buildSplashScreen({
        button("new_game") { viewModel.newGame() }
        button("load_game") { viewModel.loadGame() }
        button("settings") { viewModel.settings() }
        button("language") { viewModel.language() }
        button("quit") { confirmQuit() }
    })

    /** The open dialog (the quit confirmation). */
    @JvmField
    var dialog: MenuDialog? = null

    /** Asks whether to quit: Yes quits once (ActionHandler 14), No closes the dialog (ActionHandler 9). */
    private fun confirmQuit() {
        val confirm = ConfirmDialog(screen.localized("quit_question"), Scene2DSkin.defaultSkin) { viewModel.quit() }
        confirm.button(screen, screen.localized("yes"), ActionHandler(14, confirm))
        confirm.button(screen, screen.localized("no"), ActionHandler(9, this))
        dialog = confirm
        confirm.show(screen.stage)
    }

    /**
     * Stores the table cell that add returns as the button's user object. row() then ends the row,
     * so the next button goes below this one.
     */
    private fun KTableWidget.button(key: String, action: () -> Unit) {
        val button = SoundButton(screen.localized(key), Scene2DSkin.defaultSkin)
        button.userObject = add(button)
        button.onClickWithSound(screen) { action() }
        row()
    }
}
