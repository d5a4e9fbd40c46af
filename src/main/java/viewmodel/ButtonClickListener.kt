/*
 * Connects a lambda to libGDX click handling. The disabled state is checked when the click
 * happens, so disabling the button later also stops the callback. The click coordinates are
 * ignored.
 */
package viewmodel

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener

/** Runs [clickListener] with the button on each click of an enabled [button]. */
class ButtonClickListener(
    private val button: Button,
    private val viewModel: ViewModel,
    private val clickListener: (Any?) -> Unit,
) : ClickListener() {
    override fun clicked(event: InputEvent?, x: Float, y: Float) {
        if (!button.isDisabled) clickListener(button)
    }
}
