/*
 * Draws the in-game HUD into a sprite batch each frame, in viewport units, and reads the player
 * and the game context afresh on every call. draw places the hotbar from its texture size, puts
 * the text and overlays at fixed offsets from the corner, and draws the touch buttons last, only
 * on a touch device. drawTouchButtons gets each button's rectangle from the touch handler and
 * scales the font down to fit the label, then sets the scale back to 1. The caller must have begun
 * the batch, as libGDX requires before draw.
 */
package hud

import app.context.repository.ApplicationContextRepository
import app.context.repository.GameContextRepository
import app.items.EmptyItem
import app.json.AbstractDecoder
import app.mobs.MobsController
import app.util.SpriteUtilsKt
import app.util.TimedText
import assets.FontAssetsRepository
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.BitmapFont
import com.badlogic.gdx.graphics.g2d.GlyphLayout
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.math.Rectangle
import input.TouchInputHandler
import usecase.GetStringWidthUseCase
import usecase.GetTextureRegionByNameUseCase
import windows.RecipeBookWindow

/**
 * Draws the HUD in viewport units: the hotbar at the bottom centre with its items and the active
 * slot framed, the timed text, the info overlay while it is shown, and on a touch device the touch
 * buttons.
 */
class HudRenderer(
    private val applicationContextRepository: ApplicationContextRepository,
    private val gameContextRepository: GameContextRepository,
    private val mobsController: MobsController,
    val getTextureRegionByNameUseCase: GetTextureRegionByNameUseCase,
    private val fontAssetsRepository: FontAssetsRepository,
    private val timedText: TimedText,
    val recipeBook: RecipeBookWindow,
    private val touchInputHandler: TouchInputHandler,
) {
    /** Measures the touch buttons' names, reused each frame. */
    private val layout = GlyphLayout()

    fun draw(batch: SpriteBatch) {
        val viewport = gameContextRepository.get().viewport
        // requireNotNull means a missing hotbar texture stops drawing with an exception, while a
        // missing selector below is just skipped.
        val hotbar = requireNotNull(getTextureRegionByNameUseCase("hotbar"))
        // Centres the hotbar. regionWidth is an Int, so its half rounds down: a 480-wide viewport
        // and a 181-wide texture put it at 240 - 90 = 150.
        val hotbarX = viewport.width / 2 - hotbar.regionWidth / 2
        val hotbarY = viewport.height - hotbar.regionHeight
        batch.draw(hotbar, hotbarX, hotbarY)
        val inventory = mobsController.player.inventory
        // Only the first nine slots are drawn, or fewer if the inventory is smaller; each item
        // sits 3 units inside its slot, so slot 3 sits at hotbarX + 3 + 60.
        for (slot in 0 until minOf(9, inventory.size)) {
            val stack = inventory[slot]
            if (stack.item !is EmptyItem) {
                SpriteUtilsKt.drawSprite(batch, stack.item.sprite, hotbarX + 3 + slot * SLOT_WIDTH, hotbarY + 3, 0f, 16f, 16f, null, null, 0)
            }
        }
        getTextureRegionByNameUseCase("hotbar_selector")?.let {
            // The selector is drawn after the items, so it frames the active slot on top of them;
            // an activeSlot of 2 puts it at hotbarX + 40.
            batch.draw(it, hotbarX + mobsController.player.activeSlot * SLOT_WIDTH, hotbarY)
        }
        val font = fontAssetsRepository.font
        SpriteUtilsKt.drawWhiteText(batch, font, timedText.text, 4f, 4f)
        // The sub text is offset by one font line height from the main text, so the two lines do
        // not overlap.
        SpriteUtilsKt.drawText(batch, font, timedText.subText, 4f, 4f + font.lineHeight, Color.LIGHT_GRAY)
        if (gameContextRepository.isInfoShown) {
            val player = mobsController.player
            val info = "FPS: ${Gdx.graphics.framesPerSecond}\nX: ${player.position.x}\nY: ${player.position.y}\n" +
                "Mode: ${player.gameMode}\nControls: ${player.controlMode}"
            // Offset by two line heights, so it clears both the timed text and the sub text.
            SpriteUtilsKt.drawWhiteText(batch, font, info, 4f, 4f + 2 * font.lineHeight)
        }
        if (recipeBook.visible) {
            AbstractDecoder.drawRecipeBook(batch, getTextureRegionByNameUseCase, recipeBook.itemsRepository, font, viewport, recipeBook, GetStringWidthUseCase(fontAssetsRepository))
        }
        if (applicationContextRepository.isTouch) {
            drawTouchButtons(batch, viewport, font)
        }
    }

    /** Each key button of the touch layout where the touch handler finds it, with its name on it, shrunk to fit. */
    private fun drawTouchButtons(batch: SpriteBatch, viewport: Rectangle, font: BitmapFont) {
        val region = requireNotNull(getTextureRegionByNameUseCase("touch_button"))
        for ((name, button) in touchInputHandler.buttons) {
            // Buttons marked as mouse buttons are not drawn; only key buttons are.
            if (button.mouse) continue
            val rect = touchInputHandler.getRect(button, viewport.width, viewport.height)
            batch.draw(region, rect.x, rect.y, rect.width, rect.height)
            layout.setText(font, name)
            // Scales the label to fit the button less 2 units on each side, and never above 1: a
            // 40-wide button and a 54-wide label give (40 - 4) / 54, about 0.67.
            font.data.setScale(minOf(1f, (rect.width - 4f) / layout.width))
            SpriteUtilsKt.drawWhiteText(batch, font, name, rect.x + 2f, rect.y + (rect.height - font.capHeight) / 2)
            // Sets the scale back to 1, so the next label is measured, and any later text drawn,
            // at full size.
            font.data.setScale(1f)
        }
    }

    companion object {
        /** The width of one hotbar slot in viewport units (the hotbar texture holds 9). */
        const val SLOT_WIDTH = 20f
    }
}
