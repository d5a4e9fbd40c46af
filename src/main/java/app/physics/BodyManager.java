/*
 * Keeps physics bodies in a map tied to one world and tears them all down on dispose. Each body is
 * destroyed through its own world, the map is emptied, then the manager unregisters itself from
 * the world and drops the reference.
 */
package app.physics;

import app.world.BlockChangeListener;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Disposable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.world.World;

public abstract class BodyManager implements BlockChangeListener, Disposable {
    public World world;
    public final LinkedHashMap bodies = new LinkedHashMap();

    public final World requireWorld() {
        World physicsWorld = this.world;
        if (physicsWorld != null) {
            return physicsWorld;
        }
        // Reached when dispose runs with no world set, after the bodies are already destroyed; a
        // second dispose also ends here.
        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public final void dispose() {
        for (Map.Entry entry : (Set<Map.Entry>) this.bodies.entrySet()) {
            Body body = (Body) entry.getValue();
            body.getWorld().destroyBody(body);
        }
        this.bodies.clear();
        requireWorld().unregister(this);
        this.world = null;
    }

}
