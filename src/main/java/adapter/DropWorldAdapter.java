/*
 * Holds one World reference for the drop controller and adds no behaviour of its own.
 */
package adapter;

import app.world.World;

/**
 * The game world as the drop controller sees it.
 */
public final class DropWorldAdapter {
    public final World gameWorld;

    public DropWorldAdapter(World gameWorld) {
        this.gameWorld = gameWorld;
    }
}
