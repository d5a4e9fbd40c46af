/*
 * Builds worlds from solid stone grids and checks the Box2D bodies made for their chunks. There is
 * one body per 16-wide chunk, with closed chain shapes around the solid ground and around each
 * hole. A chunk is rebuilt only when one of its foreground blocks changes.
 */
package app.terrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.resource.ItemRepository;
import app.world.World;

import block.Block;

import com.badlogic.gdx.files.FileHandle;

import chunk.Layer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.Fixture;

import geometry.Point2;

import org.junit.Test;

import registry.ItemRepositoryImpl;

public class ChainColliderBuilderTest {
    static final ItemRepository REPO = ItemRepositoryImpl.load(new FileHandle("src/main/assets/json/game_items.json"));

    static Block[][] grid(int width, Block block) {
        // Every column is 16 cells high, so a 16-wide grid is one chunk and a 32-wide grid is two.
        Block[][] grid = new Block[width][16];
        for (Block[] column : grid) {
            java.util.Arrays.fill(column, block);
        }
        return grid;
    }

    static Body body(World world, int chunkX) {
        // Reads the first body manager's map, whose keys are the x of a chunk's first column; the
        // second chunk of a 32-wide world is therefore at 16.
        return (Body) world.managers.get(0).bodies.get(new Point2(chunkX, 0));
    }

    static void assertClosedChain(Fixture fixture) {
        ChainShape shape = (ChainShape) fixture.getShape();
        Vector2 first = new Vector2(), last = new Vector2();
        shape.getVertex(0, first);
        shape.getVertex(shape.getVertexCount() - 1, last);
        // A chain counts as closed when its first vertex repeats as its last.
        assertEquals(first, last);
    }

    @Test
    public void solidChunkGetsOneClosedChainAndAHoleASecond() {
        Block stone = REPO.getBlockByKey("stone");
        World world = World.create(grid(16, stone), grid(16, REPO.getEmptyBlock()), REPO);
        Body body = body(world, 0);
        assertEquals(1, body.getFixtureList().size);
        assertClosedChain(body.getFixtureList().get(0));
        // The 16 by 16 square has 64 unit edges along its border, so 64 corner vertices plus the
        // repeated first one make 65.
        assertEquals(64 + 1, ((ChainShape) body.getFixtureList().get(0).getShape()).getVertexCount());

        world.setBlock(5, 7, Layer.FOREGROUND, REPO.getEmptyBlock());
        // Digging the hole replaces the chunk's body with a rebuilt one, so the world still holds
        // a single body.
        assertEquals(1, world.physicsWorld.getBodyCount());
        Body rebuilt = body(world, 0);
        assertEquals(2, rebuilt.getFixtureList().size);
        int holes = 0;
        for (Fixture fixture : rebuilt.getFixtureList()) {
            assertClosedChain(fixture);
            // The hole's chain carries the empty block as user data, which is what tells it apart
            // from the outer chain.
            holes += fixture.getUserData() == REPO.getEmptyBlock() ? 1 : 0;
        }
        assertEquals(1, holes);
        world.dispose();
    }

    @Test
    public void foregroundChangeRebuildsOnlyItsChunk() {
        World world = World.create(grid(32, REPO.getBlockByKey("stone")), grid(32, REPO.getEmptyBlock()), REPO);
        // Box2D pools its Body objects, so a rebuilt body is told by its new user data.
        Object left = body(world, 0).getUserData(), right = body(world, 16).getUserData();
        world.setBlock(20, 3, Layer.FOREGROUND, REPO.getEmptyBlock());
        assertSame(left, body(world, 0).getUserData());
        assertNotSame(right, body(world, 16).getUserData());
        assertEquals(2, body(world, 16).getFixtureList().size);
        // A background change leaves chunk 0's body untouched, and the world still has exactly one
        // body per chunk.
        world.setBlock(3, 3, Layer.BACKGROUND, REPO.getEmptyBlock());
        assertSame(left, body(world, 0).getUserData());
        assertEquals(2, world.physicsWorld.getBodyCount());
        world.dispose();
    }
}
