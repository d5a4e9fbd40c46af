/*
 * Gives access to the Box2D body that moves an object.
 */
package entities;

import com.badlogic.gdx.physics.box2d.Body;

/**
 * Something that moves through a Box2D body.
 */
public interface PhysicsEntity {
    Body getBody();
}
