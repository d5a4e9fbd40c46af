package widgets

import com.badlogic.gdx.scenes.scene2d.ui.Skin
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin

/** A menu button: a button whose clicks play the click sound. */
typealias MenuButton = ui.SoundButton

/** A menu's table. */
typealias MenuTable = KTableWidget

/** The menus' skin. */
object SkinCache {
    fun skin(): Skin = Scene2DSkin.defaultSkin
}
