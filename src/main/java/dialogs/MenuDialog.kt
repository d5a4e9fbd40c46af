/*
 * Builds modal scene2d windows of sound buttons for the menus. Buttons are added with button();
 * show() then sizes the window to its contents, centres it on the stage and adds it there. close()
 * removes it and runs the close callback.
 */
package dialogs

import app.callback.Transformer
import app.language.MenuScreen
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Skin
import com.badlogic.gdx.scenes.scene2d.ui.Window
import extensions.onClickWithSound
import ui.SoundButton

/** A modal dialog of the menus: buttons under a title, shown in the stage's centre; [onClose] runs when it closes. */
open class MenuDialog(title: String, skin: Skin, private val onClose: () -> Unit = {}) : Window(title, skin) {
    init {
        // Modal, so input outside the window does not reach the actors behind it.
        isModal = true
        pad(32f, 16f, 16f, 16f)
    }

    fun button(screen: MenuScreen, text: String, action: Transformer): SoundButton {
        val button = SoundButton(text, skin)
        add(button).pad(4f)
        button.onClickWithSound(screen, action)
        return button
    }

    fun show(stage: Stage) {
        // Packing first gives width and height their final values, which the centring below needs.
        pack()
        setPosition((stage.width - width) / 2, (stage.height - height) / 2)
        stage.addActor(this)
    }

    fun close() {
        // The dialog is removed from the stage before onClose runs, so the callback finds it
        // already gone.
        remove()
        onClose()
    }
}
