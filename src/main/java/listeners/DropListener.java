/*
 * Lets an object hear of drops that the player picks up.
 */
package listeners;

import drops.DropBody;

/**
 * Told when the player picks a drop up. Held through a weak reference.
 */
public interface DropListener {
    void onDropPickedUp(DropBody drop);
}
