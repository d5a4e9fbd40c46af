/*
 * Reads the linear velocity of target's physics body afresh on every invoke(), so a binding
 * follows the body as it moves. target must be a PhysicsEntity, or the first invoke() fails with
 * ClassCastException.
 */
package accessors;

import com.badlogic.gdx.math.Vector2;

import entities.PhysicsEntity;

import kotlin.jvm.functions.Function0;

/**
 * Reads the velocity of a physics entity's body: the getter of a velocity binding (SwitchedTask
 * kind 9). Drops pass kind 1 and mobs kind 4; every kind reads the same velocity.
 */
public final class ValueGetter implements Function0<Vector2> {
    public final int kind;
    public final Object target;

    public ValueGetter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Vector2 invoke() {
        return ((PhysicsEntity) target).getBody().getLinearVelocity();
    }
}
