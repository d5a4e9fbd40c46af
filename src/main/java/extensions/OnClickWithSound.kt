/*
 * Connects menu buttons to their actions with a click sound. The sound setting is read on every
 * click, so a change to it takes effect at once.
 */
package extensions

import app.callback.Transformer
import app.language.MenuScreen
import com.badlogic.gdx.audio.Sound
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import ktx.scene2d.Scene2DSkin
import settings.LanguageSettings
import ui.SoundButton

/** On each click: plays the skin's "click" sound when the sound setting is on, then runs [action] with this button. */
fun SoundButton.onClickWithSound(screen: MenuScreen, action: Transformer) {
    addListener(object : ClickListener() {
        override fun clicked(event: InputEvent?, x: Float, y: Float) {
            // The screen's settings must be a LanguageSettings; the cast is made on every click.
            if ((screen.settings as LanguageSettings).isSound) {
                Scene2DSkin.defaultSkin.get("click", Sound::class.java).play()
            }
            // The action runs whether or not a sound played, and it receives the button itself,
            // not the listener.
            action.transform(this@onClickWithSound)
        }
    })
}
