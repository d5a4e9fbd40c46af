package render

import app.mobs.MobsController
import app.util.SpriteUtilsKt
import assets.PlayerTexturesRepository
import com.badlogic.gdx.graphics.g2d.SpriteBatch

/** Draws the player over its body. */
class PlayerRenderer(
    private val mobsController: MobsController,
    private val playerTexturesRepository: PlayerTexturesRepository,
) : GameLayer {
    override fun draw(batch: SpriteBatch, delta: Float) {
        val player = mobsController.player
        val position = player.position
        SpriteUtilsKt.drawSprite(batch, playerTexturesRepository.sprite, position.x - player.width / 2, position.y - player.height / 2,
            0f, player.width, player.height, null, null, 0)
    }
}
