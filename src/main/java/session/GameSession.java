/*
 * Bundles the world, the mob controller and the renderer of a running game, so they can be passed
 * together and released in one call. dispose releases the renderer before the world and leaves the
 * mobs controller alone.
 */
package session;

import app.mobs.MobsController;
import app.world.World;

import com.badlogic.gdx.utils.Disposable;

import render.GameRenderer;

/**
 * One game being played: its world, its mobs and player, and the game screen.
 */
public final class GameSession implements Disposable {
    public final World world;
    public final MobsController mobsController;
    public final GameRenderer renderer;

    public GameSession(World world, MobsController mobsController, GameRenderer renderer) {
        this.world = world;
        this.mobsController = mobsController;
        this.renderer = renderer;
    }

    @Override
    public void dispose() {
        renderer.dispose();
        world.dispose();
    }
}
