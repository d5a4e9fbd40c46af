/*
 * Settings screen driven by a SettingsMenuViewModel. show() points input at the stage and collects
 * the view model's state into it. build() lays out four toggles and Back from that state, and
 * hide() closes the view model.
 */
package app.menu

import app.json.AbstractDecoder.Companion.buildSplashScreen
import app.language.MenuNavigator
import app.language.MenuScreen
import com.badlogic.gdx.Gdx
import context.ApplicationContextRepositoryImpl
import extensions.onClickWithSound
import flow.EventStream
import i18n.localized
import kotlinx.coroutines.launch
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import screen.SkinBuilder
import ui.SoundButton
import ui.collectIntoStage

/**
 * The settings menu: one button per toggle showing its value; a click stores the new value and
 * emits it into the toggle's event stream, whose combined state rebuilds the menu.
 */
class SettingsMenuScreen(navigator: MenuNavigator, private val repository: ApplicationContextRepositoryImpl) :
    MenuScreen(navigator, repository) {
    private val viewModel = SettingsMenuViewModel(navigator.backStack, repository, navigator.dependencies)

    override fun show() {
        Gdx.input.inputProcessor = stage
        viewModel.scope.launch { collectIntoStage(stage, viewModel) }
    }

    override fun hide() = viewModel.close()

    override fun build(state: Any?) {
        // build() expects a SettingsMenuState; any other state throws ClassCastException here.
        val menuState = state as SettingsMenuState
        SkinBuilder(stage).buildSplashScreen({
            toggle("dynamic_camera", menuState.dynamicCamera, viewModel.dynamicCameraEvents, repository::setDynamicCamera)
            toggle("fullscreen", menuState.fullscreen, viewModel.fullscreenEvents, repository::setFullscreen)
            toggle("auto_jump", menuState.autoJump, viewModel.autoJumpEvents, repository::setAutoJump)
            toggle("sound", menuState.sound, viewModel.soundEvents, repository::setSoundEnabled)
            val back = SoundButton(localized("back"), Scene2DSkin.defaultSkin)
            back.userObject = add(back)
            // Back pops the view model's navigation back stack rather than calling the navigator.
            back.onClickWithSound(this@SettingsMenuScreen) { viewModel.navBackStack.pop() }
        })
    }

    /**
     * Adds one toggle button and ends the row, so each setting sits on its own line. value is the
     * one captured when this build ran.
     */
    private fun KTableWidget.toggle(key: String, value: Boolean, events: EventStream, store: (Boolean) -> Unit) {
        val button = SoundButton(localized(key) + ": " + localized(if (value) "on" else "off"), Scene2DSkin.defaultSkin)
        button.userObject = add(button)
        button.onClickWithSound(this@SettingsMenuScreen) {
            // Example: with sound on, the button reads sound: on (localized). A click stores
            // false, then emits false, and the next build captures false.
            store(!value)
            viewModel.scope.launch { events.emit(!value) }
        }
        row()
    }
}
