package app.mobs;

import app.entity.Player;

/**
 * Holds the player (and the world's mobs) and updates them every frame.
 */
public final class MobsController {
    public final Player player;

    public MobsController(Player player) {
        this.player = player;
    }

    public void update() {
        player.update();
    }
}
