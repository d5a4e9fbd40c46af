/*
 * Maps touches to keyboard keys through a named layout of touch buttons. getRect places a button
 * for the current viewport size, and a negative coordinate counts back from the far edge: x = -50
 * in a 480-wide viewport gives 430. getKeyAt returns the key code of the first key button that
 * holds the touch point.
 */
package input

import com.badlogic.gdx.Input
import com.badlogic.gdx.math.Rectangle
import ru.evnevia.cavedroid.data.assets.model.button.TouchButtonDto

/**
 * Finds the touch button under a touch: the buttons of the layout stand for keys.
 */
class TouchInputHandler(val buttons: Map<String, TouchButtonDto>) {

    /** Where [button] stands in a viewport of [width] by [height]: a negative x or y counts from the right or bottom edge. */
    fun getRect(button: TouchButtonDto, width: Float, height: Float) = Rectangle(
        if (button.x < 0) button.x + width else button.x,
        if (button.y < 0) button.y + height else button.y,
        button.w,
        button.h,
    )

    /** The key code of the key button at ([x], [y]) in a viewport of [width] by [height], or null. */
    fun getKeyAt(x: Float, y: Float, width: Float, height: Float): Int? {
        // Mouse buttons never match; when buttons overlap, the first one in the map's iteration
        // order wins.
        val button = buttons.values.firstOrNull { !it.mouse && getRect(it, width, height).contains(x, y) }
        // Input.Keys.valueOf turns the button's key name into its code; a name it does not know
        // gives -1.
        return button?.let { Input.Keys.valueOf(it.key) }
    }
}
