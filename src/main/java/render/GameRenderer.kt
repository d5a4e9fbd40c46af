/*
 * Ties the game's frame and input together. The injected layer and handler sets hold GameLayer and
 * InputActionHandler objects, cast one by one as they are used. show makes this the input
 * processor and sizes the viewport from the settings, and hide gives input up. One SpriteBatch
 * draws the world in block units, then the HUD through the HUD camera.
 */
package render

import app.context.repository.ApplicationContextRepository
import app.context.repository.GameContextRepository
import app.di.ScreenScaler
import app.di.ViewportConfig
import app.input.action.Action
import app.input.action.HitAction
import app.input.action.MoveUpAction
import app.input.action.SwitchControlsModeAction
import app.input.action.ToggleInfoAction
import app.input.action.ToggleMapAction
import app.input.event.InputEvent
import app.input.event.KeyboardInputEvent
import app.input.handler.InputActionHandler
import app.mobs.MobsController
import app.settings.LanguageSettings
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Input
import com.badlogic.gdx.InputAdapter
import com.badlogic.gdx.Screen
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import geometry.Position
import hud.HudRenderer
import input.TouchInputHandler
import ui.isInHotbarRange

/**
 * The game screen. Each frame it updates the player and the mobs, draws the layers (the world
 * layer steps the physics, the drops layer updates the drops) with the camera on the player, then
 * the HUD. It is also the screen's input processor: keys, and on a touch device the touch buttons,
 * become keyboard events that every input action handler accepting them performs; a touch on the
 * hotbar picks the slot under it, and one elsewhere on the world (or a click) is a hit there.
 */
class GameRenderer(
    private val applicationContextRepository: ApplicationContextRepository,
    private val gameContextRepository: GameContextRepository,
    private val mobsController: MobsController,
    private val touchInputHandler: TouchInputHandler,
    private val screenScaler: ScreenScaler,
    private val viewportConfig: ViewportConfig,
    private val inputActionHandlers: Set<*>,
    private val layers: Set<*>,
    val hudRenderer: HudRenderer,
) : InputAdapter(), Screen {
    /**
     * Shared by the world layers and the HUD; dispose frees it.
     */
    private val batch = SpriteBatch()

    /** The keys that touches are holding down, by pointer. */
    private val touchedKeys = HashMap<Int, Int>()

    /** Run by Back and the pause key. */
    var onPause: Runnable? = null

    /**
     * resize runs here too, so the viewport is set before the first render.
     */
    override fun show() {
        Gdx.input.inputProcessor = this
        resize(Gdx.graphics.width, Gdx.graphics.height)
    }

    override fun resize(width: Int, height: Int) {
        // The window size passed in is not used: both viewports take the settings' size, so touch
        // math on the game viewport matches the camera. The cast throws if the repository is not a
        // LanguageSettings.
        val settings = applicationContextRepository as LanguageSettings
        viewportConfig.resize(settings.viewportWidth, settings.viewportHeight)
        gameContextRepository.get().viewport.set(0f, 0f, settings.viewportWidth, settings.viewportHeight)
    }

    override fun render(delta: Float) {
        // Mobs move before the camera follows, so the camera uses this frame's player position.
        mobsController.update()
        val camera = viewportConfig.camera
        val playerPosition = mobsController.player.position
        camera.zoom = if (gameContextRepository.isMapShown) MAP_ZOOM else 1f
        camera.position.set(playerPosition.x * ViewportConfig.BLOCK_SIZE, playerPosition.y * ViewportConfig.BLOCK_SIZE, 0f)
        camera.update()
        Gdx.gl.glClearColor(0.6f, 0.8f, 1f, 1f)
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT)
        // Scaling a copy makes layers draw in blocks, where a width of 1 covers BLOCK_SIZE units,
        // and leaves camera.combined itself unchanged.
        batch.projectionMatrix = camera.combined.cpy().scale(ViewportConfig.BLOCK_SIZE, ViewportConfig.BLOCK_SIZE, 1f)
        batch.begin()
        // Layers draw in the set's iteration order, so a later layer covers an earlier one.
        for (layer in layers) {
            (layer as GameLayer).draw(batch, delta)
        }
        batch.end()
        // The HUD goes in a second pass with the HUD camera, so it lies over every layer.
        batch.projectionMatrix = viewportConfig.hudCamera.combined
        batch.begin()
        hudRenderer.draw(batch)
        batch.end()
    }

    private fun handle(event: InputEvent) {
        // Every handler that accepts the event performs it, not just the first.
        for (handler in inputActionHandlers) {
            handler as InputActionHandler
            if (handler.accepts(event)) {
                handler.perform(event)
            }
        }
    }

    override fun keyDown(keycode: Int): Boolean {
        // Back and Escape are consumed even when no onPause is set.
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
            onPause?.run()
            return true
        }
        if (keycode == Input.Keys.E) {
            hudRenderer.recipeBook.visible = !hudRenderer.recipeBook.visible
            return true
        }
        val action = actionOf(keycode) ?: return false
        handle(KeyboardInputEvent(action, true))
        return true
    }

    override fun keyUp(keycode: Int): Boolean {
        // Back, Escape and E map to no action, so their release is not handled.
        val action = actionOf(keycode) ?: return false
        handle(KeyboardInputEvent(action, false))
        return true
    }

    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        val x = screenScaler.scaleX(screenX.toFloat())
        val y = screenScaler.scaleY(screenY.toFloat())
        val viewport = gameContextRepository.get().viewport
        val getTextureRegionByNameUseCase = hudRenderer.getTextureRegionByNameUseCase
        // When the recipe book is open it gets the touch first, and keeps it if its touch handling
        // returns true.
        if (hudRenderer.recipeBook.visible && hudRenderer.recipeBook.touch(x, y, viewport, getTextureRegionByNameUseCase("recipe_book")!!)) {
            return true
        }
        // The hotbar is measured from the bottom edge.
        if (Position(x, viewport.height - y).isInHotbarRange(gameContextRepository, getTextureRegionByNameUseCase)) {
            // This is the left edge of the centred hotbar; the region width is halved in whole
            // units.
            val hotbarX = viewport.width / 2 - getTextureRegionByNameUseCase("hotbar")!!.regionWidth / 2
            // A touch 2.5 slot widths right of that edge picks slot 2, and touches past either end
            // clamp to 0 or 8.
            mobsController.player.activeSlot = ((x - hotbarX) / HudRenderer.SLOT_WIDTH).toInt().coerceIn(0, 8)
            return true
        }
        // Touch buttons exist only on touch devices; elsewhere every click becomes a hit.
        val key = if (applicationContextRepository.isTouch) touchInputHandler.getKeyAt(x, y, viewport.width, viewport.height) else null
        if (key == null) {
            // Elsewhere a touch or click hits the world under it; the camera is on the player.
            val playerPosition = mobsController.player.position
            // This is the size of one viewport unit in blocks. At zoom 1, a touch BLOCK_SIZE units
            // right of centre hits one block right of the player; at MAP_ZOOM it hits four blocks
            // right.
            val scale = viewportConfig.camera.zoom / ViewportConfig.BLOCK_SIZE
            // A hit is sent only as a press; no release follows, since touchedKeys never gets this
            // pointer.
            handle(KeyboardInputEvent(HitAction(playerPosition.x + (x - viewport.width / 2) * scale, playerPosition.y + (y - viewport.height / 2) * scale), true))
            return true
        }
        // The key is remembered by pointer, so touchUp releases it even if the finger has moved
        // off the button.
        touchedKeys[pointer] = key
        // Going through keyDown lets a touch button also pause the game or toggle the recipe book.
        return keyDown(key)
    }

    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        // Pointers that pressed no key, such as hotbar, recipe book and hit touches, are not
        // handled on release.
        val key = touchedKeys.remove(pointer) ?: return false
        return keyUp(key)
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun hide() {
        Gdx.input.inputProcessor = null
    }

    override fun dispose() {
        batch.dispose()
    }

    companion object {
        /** How far the map overlay zooms out. */
        const val MAP_ZOOM = 4f

        /** The keyboard action of a key, or null. */
        fun actionOf(keycode: Int): Action? = when (keycode) {
            Input.Keys.W, Input.Keys.UP, Input.Keys.SPACE -> MoveUpAction
            Input.Keys.F1 -> ToggleInfoAction
            Input.Keys.M -> ToggleMapAction
            Input.Keys.Q -> SwitchControlsModeAction
            else -> null
        }
    }
}

