/*
 * Builds the pause dialog when constructed and fills it with four buttons when shown. Besides the
 * buttons the doc names, Save writes the running game under a fresh save name.
 */
package pause

import app.language.MenuScreen
import app.save.GameSaves
import dialogs.MenuDialog
import drops.ActionHandler
import i18n.localized
import ktx.scene2d.Scene2DSkin
import settings.SettingsView

/** The pause dialog: Resume closes it, which resumes the game ([onResume]); Settings opens the settings dialog; Quit ends the game and goes back to the menu it was started from. */
class PauseView(private val screen: MenuScreen, onResume: () -> Unit) {
    @JvmField
    val dialog = MenuDialog(screen.localized("pause"), Scene2DSkin.defaultSkin, onResume)

    fun show() {
        dialog.button(screen, screen.localized("resume"), ActionHandler(11, this))
        dialog.button(screen, screen.localized("settings")) { SettingsView(screen).show() }
        dialog.button(screen, screen.localized("save")) { GameSaves.save(screen.navigator.game, GameSaves.nextName(screen.navigator.game)) }
        dialog.button(screen, screen.localized("quit")) {
            // endGame runs before reload, so the game is ended before the navigator shows the menu
            // again.
            screen.navigator.game.component.endGame()
            screen.navigator.reload()
        }
        dialog.show(screen.stage)
    }
}
