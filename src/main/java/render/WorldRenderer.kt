/*
 * A drawing layer that also advances the Box2D world once per frame by that frame's delta. It then
 * walks only the cells under the camera.
 */
package render

import app.di.ViewportConfig
import app.resource.ItemRepository
import app.util.SpriteUtilsKt
import app.world.World
import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Steps the world's physics, then draws the blocks in the camera's view: the background darker,
 * the foreground over it. Each block is drawn with its item's sprite.
 */
class WorldRenderer(
    private val world: World,
    private val itemRepository: ItemRepository,
    private val viewportConfig: ViewportConfig,
) : GameLayer {
    override fun draw(batch: SpriteBatch, delta: Float) {
        // Each step runs 6 velocity iterations and 2 position iterations, in the order Box2D's
        // step takes them.
        world.physicsWorld.step(delta, 6, 2)
        val camera = viewportConfig.camera
        // Half the visible width in blocks: viewport units times zoom, halved, then divided by
        // BLOCK_SIZE.
        val halfWidth = camera.viewportWidth * camera.zoom / 2 / ViewportConfig.BLOCK_SIZE
        val halfHeight = camera.viewportHeight * camera.zoom / 2 / ViewportConfig.BLOCK_SIZE
        val centerX = camera.position.x / ViewportConfig.BLOCK_SIZE
        val centerY = camera.position.y / ViewportConfig.BLOCK_SIZE
        // Floor and ceil keep partly visible cells: a centre of 10.3 with a half-width of 7.5
        // gives columns 2 to 18, clamped to the world.
        val left = floor(centerX - halfWidth).toInt().coerceAtLeast(0)
        val right = ceil(centerX + halfWidth).toInt().coerceAtMost(world.width - 1)
        val top = floor(centerY - halfHeight).toInt().coerceAtLeast(0)
        val bottom = ceil(centerY + halfHeight).toInt().coerceAtMost(world.height - 1)
        val empty = itemRepository.emptyBlock
        for (x in left..right) {
            for (y in top..bottom) {
                val foreground = world.foreground[x][y]
                // The background shows only where the foreground is empty, and cells empty in both
                // are skipped.
                val block = if (foreground != empty) foreground else world.background[x][y]
                if (block == empty) {
                    continue
                }
                val sprite = itemRepository.getItemByKey(block.key).sprite
                // The foreground is drawn untinted; the background is tinted grey, which halves
                // each colour channel.
                SpriteUtilsKt.drawSprite(batch, sprite, x.toFloat(), y.toFloat(), 0f, 1f, 1f,
                    if (block === foreground) null else BACKGROUND_TINT, null, 0)
            }
        }
    }

    private companion object {
        val BACKGROUND_TINT = Color(0.5f, 0.5f, 0.5f, 1f)
    }
}
