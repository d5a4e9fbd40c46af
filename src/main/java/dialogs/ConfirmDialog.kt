/*
 * A menu dialog with a confirm action: calling confirm() runs the callback it was given.
 */
package dialogs

import com.badlogic.gdx.scenes.scene2d.ui.Skin

/** A dialog whose confirm button runs [onConfirm]. */
class ConfirmDialog(title: String, skin: Skin, private val onConfirm: () -> Unit) : MenuDialog(title, skin) {
    fun confirm() = onConfirm()
}
