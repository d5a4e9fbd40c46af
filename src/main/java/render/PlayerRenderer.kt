/*
 * Draws the player first and then every mob over it, each sprite stretched to its body size around
 * its body centre.
 */
package render

import app.mobs.MobsController
import app.util.SpriteUtilsKt
import assets.PlayerTexturesRepository
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import mobs.DataMob

/** Draws the player and the world's mobs over their bodies. */
class PlayerRenderer(
    private val mobsController: MobsController,
    private val playerTexturesRepository: PlayerTexturesRepository,
) : GameLayer {
    /** The mobs' sprites, by file name. */
    private val mobSprites = HashMap<String, Sprite>()

    override fun draw(batch: SpriteBatch, delta: Float) {
        val player = mobsController.player
        val position = player.position
        // Positions are body centres: a player 0.6 wide at x 10 is drawn from x 9.7.
        SpriteUtilsKt.drawSprite(batch, playerTexturesRepository.sprite, position.x - player.width / 2, position.y - player.height / 2,
            0f, player.width, player.height, null, null, 0)
        for (mob in mobsController.mobManager.mobs) {
            // Each mob must be a DataMob, and only its first sprite name is drawn.
            val name = (mob as DataMob).params.sprites[0] as String
            // Each texture file is loaded on the first draw that needs it and reused afterwards.
            val sprite = mobSprites.getOrPut(name) { Sprite(Texture(Gdx.files.internal("textures/mobs/$name"))) }
            SpriteUtilsKt.drawSprite(batch, sprite, mob.position.x - mob.width / 2, mob.position.y - mob.height / 2,
                0f, mob.width, mob.height, null, null, 0)
        }
    }
}
