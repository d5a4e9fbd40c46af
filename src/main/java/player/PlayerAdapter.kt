package player

import app.mobs.MobsController

/** The player's position as the drops see it. */
class PlayerAdapter(private val mobsController: MobsController) {
    val x: Float get() = mobsController.player.position.x
    val y: Float get() = mobsController.player.position.y
}
