/*
 * A drawing layer that also drives DropController.update once per frame.
 */
package render

import app.util.SpriteUtilsKt
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import controller.DropController

/** Updates the drops after the physics step, then draws each with its item's sprite. */
class DropsRenderer(private val dropController: DropController) : GameLayer {
    override fun draw(batch: SpriteBatch, delta: Float) {
        dropController.update()
        for (drop in dropController.drops) {
            val position = drop.position
            // A drop at (10, 5) is drawn as a half-block square from (9.75, 4.75), centred on its
            // position.
            SpriteUtilsKt.drawSprite(batch, drop.item.item.sprite, position.x - 0.25f, position.y - 0.25f, 0f, 0.5f, 0.5f, null, null, 0)
        }
    }
}
