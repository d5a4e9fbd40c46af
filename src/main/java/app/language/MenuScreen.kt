/*
 * Gives every menu the same frame loop: show() routes input to the stage and builds its contents,
 * render() clears to black then updates and draws the stage, and dispose() frees the stage.
 * MenuStage turns the back keys into a step back in the navigator.
 */
package app.language

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.ScreenAdapter
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.utils.viewport.ScreenViewport
import app.context.repository.ApplicationContextRepository

/** A menu screen: its stage takes the input, and Back (key or system) goes back. */
abstract class MenuScreen(val navigator: MenuNavigator, val settings: ApplicationContextRepository) : ScreenAdapter() {
    val stage: Stage = MenuStage(this)

    /** Fills the stage for the given state (null: the screen has no view model). */
    abstract fun build(state: Any?)

    override fun show() {
        Gdx.input.inputProcessor = stage
        build(null)
    }

    override fun render(delta: Float) {
        // The clear wipes the previous frame to opaque black before the stage draws over it.
        Gdx.gl.glClearColor(0f, 0f, 0f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        stage.act(delta)
        stage.draw()
    }

    override fun resize(width: Int, height: Int) {
        // true recentres the camera, so the menu stays centred at the new window size.
        stage.viewport.update(width, height, true)
    }

    override fun dispose() {
        stage.dispose()
    }
}

/** The stage of a menu screen. */
class MenuStage(val screen: MenuScreen) : Stage(ScreenViewport()) {
    override fun keyDown(keyCode: Int): Boolean {
        // Both the system back key and Escape go back and report the key as handled; other keys
        // reach the stage's actors as usual.
        if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
            screen.navigator.goBack()
            return true
        }
        return super.keyDown(keyCode)
    }
}
