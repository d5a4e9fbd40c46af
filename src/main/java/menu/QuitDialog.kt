package menu

import dialogs.ConfirmDialog
import drops.ActionHandler
import i18n.localized
import ktx.scene2d.Scene2DSkin

/** Asks whether to quit: Yes quits once (ActionHandler 14), No closes the dialog (ActionHandler 9). */
fun MenuView.confirmQuit() {
    val confirm = ConfirmDialog(screen.localized("quit_question"), Scene2DSkin.defaultSkin) { viewModel.quit() }
    confirm.button(screen, screen.localized("yes"), ActionHandler(14, confirm))
    confirm.button(screen, screen.localized("no"), ActionHandler(9, this))
    dialog = confirm
    confirm.show(screen.stage)
}
