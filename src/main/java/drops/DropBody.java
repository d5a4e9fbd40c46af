/*
 * Wraps a Box2D body for an item drop lying in the world. spawn creates a fixed-rotation dynamic
 * body at the given point, with a solid box and three sensors tagged for pick-up, attraction and
 * ground contact. getBody throws while no body exists, so position, bounds and the velocity
 * handler all depend on spawn having run and dispose not having run yet. dispose destroys the body
 * in its world and clears the field, so a later spawn is accepted again.
 */
package drops;

import lang.Checks;
import accessors.ValueGetter;

import app.core.SwitchedTask;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.TimeUtils;

import entities.PhysicsEntity;

import geometry.Positioned;

import kotlin.jvm.internal.Reflection;

import model.InventoryItem;

import physics.FixtureTag;

import registry.Items;

public final class DropBody implements Disposable, PhysicsEntity, Positioned {
    /**
     * Null before spawn and after dispose.
     */
    public Body body;
    public boolean pickedUp;
    public boolean onGround;
    public float timer;
    public final InventoryItem item;
    /**
     * Wall-clock milliseconds taken at construction, not at spawn.
     */
    public final long spawnTime;
    public final SwitchedTask velocity;
    public final Vector2 scratch;

    public DropBody(final InventoryItem item) {
        this.item = item;
        spawnTime = TimeUtils.millis();
        // The setter half is ActionHandler branch 0, which writes a given vector into this drop's
        // body velocity.
        velocity = new SwitchedTask(9, new ValueGetter(1, this), new ActionHandler(0, this));
        scratch = new Vector2();
    }

    public Body getBody() {
        final Body current = this.body;
        if (current == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return current;
    }

    public Vector2 getPosition() {
        final Vector2 vector2 = this.getBody().getPosition();
        Checks.checkExpression(vector2, "getPosition(...)");
        return vector2;
    }

    public final Rectangle getBounds() {
        // A 0.5 by 0.5 box centred on the body position, matching the solid fixture's half extent
        // of 0.25. Example: a body at (2, 3) gives x 1.75 and y 2.75.
        return new Rectangle(this.getPosition().x - 0.25f, this.getPosition().y - 0.25f, 0.5f, 0.5f);
    }

    public final void spawn(final float a, final float n, final World world) {
        Checks.checkParameter(world, "world");
        // A second spawn while the body exists only logs an error and keeps the old body.
        if (this.body != null) {
            Gdx.app.error("Drop", "Attempted to drop " + Reflection.getOrCreateKotlinClass(this.item.item.getClass()).getSimpleName() + " on coordinates (" + a + ";" + n + "), when is already spawned and alive!");
            return;
        }
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        bodyDef.position.set(a, n);
        bodyDef.fixedRotation = true;
        this.body = world.createBody(bodyDef);
        // The user data points back at this drop, so code holding only the body can reach it.
        this.getBody().setUserData((Object)this);
        final PolygonShape polygonShape = new PolygonShape();
        polygonShape.setAsBox(0.25f, 0.25f);
        final CircleShape circleShape = new CircleShape();
        circleShape.setRadius(1.0f);
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = (Shape) polygonShape;
        fixtureDef.density = 1.0f;
        fixtureDef.friction = 0.2f;
        fixtureDef.restitution = 0.0f;
        // The solid box is in category 4 and collides only with fixtures in category 1.
        fixtureDef.filter.categoryBits = 4;
        fixtureDef.filter.maskBits = 1;
        final FixtureDef pickUpFixtureDef = new FixtureDef();
        pickUpFixtureDef.shape = (Shape) polygonShape;
        // The pick-up sensor reuses the box shape and reacts only to fixtures in category 2.
        pickUpFixtureDef.isSensor = true;
        pickUpFixtureDef.filter.maskBits = 2;
        final FixtureDef attractorFixtureDef = new FixtureDef();
        // The attractor is a sensor circle of radius 1, four times the box's half size, that also
        // reacts only to category 2.
        attractorFixtureDef.shape = (Shape) circleShape;
        attractorFixtureDef.isSensor = true;
        attractorFixtureDef.filter.maskBits = 2;
        final PolygonShape groundShape = new PolygonShape();
        // Thin ground sensor with half extents 0.25 by 0.0625, centred 0.3125 along +y. It spans y
        // 0.25 to 0.375, just outside the box face on that side.
        groundShape.setAsBox(0.25f, 0.0625f, new Vector2(0.0f, 0.3125f), 0.0f);
        final FixtureDef groundFixtureDef = new FixtureDef();
        groundFixtureDef.shape = (Shape) groundShape;
        groundFixtureDef.isSensor = true;
        groundFixtureDef.filter.maskBits = 1;
        // createFixture copies each shape, so the three shapes can be disposed only after all four
        // fixtures exist.
        this.getBody().createFixture(fixtureDef);
        this.getBody().createFixture(pickUpFixtureDef).setUserData((Object)FixtureTag.DROP_PICK_UP);
        this.getBody().createFixture(attractorFixtureDef).setUserData((Object)FixtureTag.DROP_ATTRACTOR);
        this.getBody().createFixture(groundFixtureDef).setUserData((Object)FixtureTag.DROP_ON_GROUND);
        polygonShape.dispose();
        circleShape.dispose();
        groundShape.dispose();
    }

    @Override
    public final void dispose() {
        // Throws through getBody when the drop was never spawned or is already disposed.
        this.getBody().getWorld().destroyBody(this.getBody());
        this.body = null;
    }

    static {
        // Touching the Items companion forces that class to initialise whenever DropBody loads.
        Items.Companion.getClass();
    }
}
