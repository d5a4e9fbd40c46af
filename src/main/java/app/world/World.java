/*
 * Keeps body managers in step with the block grids. setBlock writes a cell, then notifies each
 * registered manager. create registers a ChainColliderBuilder and builds every 16-block chunk, and
 * dispose frees the managers before the physics world.
 */
package app.world;

import app.physics.BodyManager;
import app.resource.ItemRepository;
import app.terrain.ChainColliderBuilder;

import block.Block;

import chunk.Layer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;

/**
 * The game world: the foreground and background block grids ([x][y], y grows downward), the Box2D
 * world, and the body managers registered with it.
 */
public final class World implements Disposable {
    public final Block[][] foreground;
    public final Block[][] background;
    public final int width;
    public final int height;
    /**
     * Gravity points toward +y because rows grow downward; true lets resting bodies sleep.
     */
    public final com.badlogic.gdx.physics.box2d.World physicsWorld =
            new com.badlogic.gdx.physics.box2d.World(new Vector2(0f, 9.8f), true);
    public final ArrayList<BodyManager> managers = new ArrayList<>();

    public World(Block[][] foreground, Block[][] background) {
        this.foreground = foreground;
        this.background = background;
        // Sizes come from the foreground alone; an empty outer array throws on foreground[0].
        this.width = foreground.length;
        this.height = foreground[0].length;
    }

    /** A world with its chunk colliders registered and every chunk built, for a new or loaded game. */
    public static World create(Block[][] foreground, Block[][] background, ItemRepository itemRepository) {
        World world = new World(foreground, background);
        ChainColliderBuilder builder = new ChainColliderBuilder(itemRepository);
        // Registered first, so the builder already has its world when rebuildChunk runs.
        world.register(builder);
        // Chunk origins step by 16: a width of 40 gives x = 0, 16 and 32.
        for (int x = 0; x < world.width; x += 16) {
            for (int y = 0; y < world.height; y += 16) {
                builder.rebuildChunk(x, y);
            }
        }
        return world;
    }

    public Block getBlock(int x, int y, Layer layer) {
        return (layer == Layer.FOREGROUND ? foreground : background)[x][y];
    }

    public void setBlock(int x, int y, Layer layer, Block block) {
        (layer == Layer.FOREGROUND ? foreground : background)[x][y] = block;
        // Notifies over a copy, so a manager may register or unregister inside its callback; the
        // block is already written when it is called.
        for (BodyManager manager : new ArrayList<>(managers)) {
            manager.onBlockChanged(block, x, y, layer);
        }
    }

    public void register(BodyManager manager) {
        // There is no duplicate check: a manager registered twice is notified twice.
        manager.world = this;
        managers.add(manager);
    }

    public void unregister(BodyManager manager) {
        managers.remove(manager);
    }

    /** The first row from the top whose foreground block collides: the ground a body stands on. */
    public int getSurfaceHeight(int x) {
        int y = 0;
        // Returns height if nothing in the column collides. Air in rows 0 to 9 above stone at row
        // 10 gives 10.
        while (y < height && !foreground[x][y].getProperties().collidable) {
            y++;
        }
        return y;
    }

    @Override
    public void dispose() {
        // A copy again, so managers that unregister during dispose don't break the loop.
        for (BodyManager manager : new ArrayList<>(managers)) {
            manager.dispose();
        }
        physicsWorld.dispose();
    }
}
