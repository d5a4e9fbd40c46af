/*
 * Base of the world's mobs: it holds the size of the body box and a killed flag, and owns a Box2D
 * body that exists only between spawn and dispose. getBody, and through it getPosition, throw
 * while there is no body, so spawn must come first. Subclasses give their drops by overriding
 * rollDrops.
 */
package mobs;

import accessors.ValueGetter;

import app.core.SwitchedTask;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;

import drops.ActionHandler;

import entities.PhysicsEntity;

import geometry.Positioned;

import java.util.Collections;
import java.util.List;

import kotlin.random.Random;

import model.InventoryItem;

/**
 * A living thing of the world with a dynamic Box2D body; its velocity is a binding over the body.
 */
public abstract class Mob implements PhysicsEntity, Positioned, Disposable {
    public Body body;
    public boolean killed;
    public final float width;
    public final float height;
    public final SwitchedTask velocity;

    protected Mob(float width, float height) {
        this.width = width;
        this.height = height;
        velocity = new SwitchedTask(9, new ValueGetter(4, this), new ActionHandler(4, this));
    }

    @Override
    public Body getBody() {
        if (body == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return body;
    }

    @Override
    public Vector2 getPosition() {
        return getBody().getPosition();
    }

    /**
     * Creates the body, centred on (x, y), in category 2 so that drops' sensors see it.
     */
    public void spawn(float x, float y, World world) {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(x, y);
        // Fixed rotation keeps the box upright when it hits corners.
        bodyDef.fixedRotation = true;
        body = world.createBody(bodyDef);
        // The mob itself is the body's user data, so contact listeners can get from a fixture back
        // to its mob.
        body.setUserData(this);
        PolygonShape shape = new PolygonShape();
        // setAsBox takes half-extents: a 1 by 2 mob spawned at (x, y) gets a box from x-0.5 to
        // x+0.5 and from y-1 to y+1.
        shape.setAsBox(width / 2, height / 2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 1.0f;
        // Zero friction lets the box slide along walls and floors instead of gripping them.
        fixtureDef.friction = 0.0f;
        fixtureDef.filter.categoryBits = 2;
        body.createFixture(fixtureDef);
        // The fixture keeps its own copy of the shape, so the native shape can be freed here.
        shape.dispose();
    }

    /** What the mob leaves when it is killed: nothing, unless its kind says otherwise. */
    public List<InventoryItem> rollDrops(Random random) {
        return Collections.emptyList();
    }

    @Override
    public void dispose() {
        // After this, getBody throws, so dispose runs once per spawn.
        getBody().getWorld().destroyBody(getBody());
        body = null;
    }
}
