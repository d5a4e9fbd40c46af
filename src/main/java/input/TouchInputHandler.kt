package input

import com.badlogic.gdx.Input
import ru.evnevia.cavedroid.data.assets.model.button.TouchButtonDto

/**
 * Finds the touch button under a touch: the buttons of the layout stand for keys.
 */
class TouchInputHandler(val buttons: Map<String, TouchButtonDto>) {

    /** The key code of the key button at ([x], [y]) in a viewport of [width] by [height], or null. */
    fun getKeyAt(x: Float, y: Float, width: Float, height: Float): Int? {
        val button = buttons.values.firstOrNull { button ->
            val left = if (button.x < 0) button.x + width else button.x
            val top = if (button.y < 0) button.y + height else button.y
            !button.mouse && x >= left && x <= left + button.w && y >= top && y <= top + button.h
        }
        return button?.let { Input.Keys.valueOf(it.key) }
    }
}
