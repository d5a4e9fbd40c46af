/*
 * Groups the player with the mob manager so that one update() call advances both each frame.
 */
package app.mobs;

import app.entity.Player;

import world.MobManager;

/**
 * Holds the player (and the world's mobs) and updates them every frame.
 */
public final class MobsController {
    public final Player player;
    public final MobManager mobManager;

    public MobsController(Player player, MobManager mobManager) {
        this.player = player;
        this.mobManager = mobManager;
    }

    public void update() {
        // The player is updated before the mob manager in every call.
        player.update();
        mobManager.update();
    }
}
