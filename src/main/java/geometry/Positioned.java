/*
 * Lets code read where an object stands without knowing its kind.
 */
package geometry;

import com.badlogic.gdx.math.Vector2;

/**
 * Something with a position in the world, in blocks.
 */
public interface Positioned {
    Vector2 getPosition();
}
