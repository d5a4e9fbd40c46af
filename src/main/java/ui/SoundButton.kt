package ui

import com.badlogic.gdx.scenes.scene2d.ui.Skin
import com.badlogic.gdx.scenes.scene2d.ui.TextButton

/** A menu button; its clicks play the click sound (extensions.onClickWithSound). */
class SoundButton(text: String, skin: Skin) : TextButton(text, skin)
