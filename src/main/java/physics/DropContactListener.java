/*
 * Box2D contact listener that turns contacts on tagged drop sensors into state on the drop:
 * onGround, pickedUp, and membership in the DropController's attracted collection. Contacts arrive
 * during the world step that WorldRenderer runs, and the drops are updated after that step.
 * Fixtures without a FixtureTag are ignored.
 */
package physics;

import app.entity.Player;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

import controller.DropController;

import drops.DropBody;

/**
 * Reads the drops' sensor tags: the pick-up sensor marks a drop that the player touches as picked
 * up, the attractor sensor marks it for pulling, and the ground strip keeps its onGround flag.
 */
public final class DropContactListener implements ContactListener {
    public final DropController controller;

    public DropContactListener(DropController controller) {
        this.controller = controller;
    }

    @Override
    public void beginContact(Contact contact) {
        // Box2D gives no order to fixtures A and B, so each one is tried as the sensor against the
        // other.
        touch(contact.getFixtureA(), contact.getFixtureB(), true);
        touch(contact.getFixtureB(), contact.getFixtureA(), true);
    }

    @Override
    public void endContact(Contact contact) {
        touch(contact.getFixtureA(), contact.getFixtureB(), false);
        touch(contact.getFixtureB(), contact.getFixtureA(), false);
    }

    private void touch(Fixture sensor, Fixture other, boolean touching) {
        if (!(sensor.getUserData() instanceof FixtureTag)) {
            return;
        }
        // Only drop fixtures carry a FixtureTag, so the body's user data is taken to be the
        // DropBody.
        final DropBody drop = (DropBody) sensor.getBody().getUserData();
        final boolean player = other.getBody().getUserData() instanceof Player;
        switch ((FixtureTag) sensor.getUserData()) {
            case DROP_ON_GROUND:
                // Only solid fixtures count as ground; another body's sensor coming or going
                // leaves the flag alone.
                if (!other.isSensor()) {
                    drop.onGround = touching;
                }
                break;
            case DROP_PICK_UP:
                // pickedUp is set only on first touch; ending the contact never clears it here.
                if (player && touching) {
                    drop.pickedUp = true;
                }
                break;
            case DROP_ATTRACTOR:
                if (player && touching) {
                    controller.attracted.add(drop);
                } else if (player) {
                    controller.attracted.remove(drop);
                }
                break;
        }
    }

    @Override
    public void preSolve(Contact contact, Manifold oldManifold) {
    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {
    }
}
