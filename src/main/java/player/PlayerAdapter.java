/*
 * Lets drops read the player's position and merge picked-up stacks into the inventory list it
 * shares with the player.
 */
package player;

import app.entity.Player;
import app.items.EmptyItem;

import java.util.List;

import model.InventoryItem;

/**
 * The player as drops see it: where it stands and the inventory that picked-up items join.
 */
public final class PlayerAdapter {
    public final Player player;
    public final List<InventoryItem> inventory;

    public PlayerAdapter(Player player, List<InventoryItem> inventory) {
        this.player = player;
        this.inventory = inventory;
    }

    public float getX() {
        return player.getPosition().x;
    }

    public float getY() {
        return player.getPosition().y;
    }

    /** Adds the stack to a slot of the same item, else to the first empty slot; false when full. */
    public boolean pickUp(InventoryItem stack) {
        for (InventoryItem slot : inventory) {
            // Items are compared by identity and extra is ignored: picking up 2 stone with 1 stone
            // already in a slot leaves 3 stone there.
            if (slot.item == stack.item) {
                slot.add(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < inventory.size(); i++) {
            if (inventory.get(i).item instanceof EmptyItem) {
                // The picked-up stack object itself fills the slot, not a copy of it.
                inventory.set(i, stack);
                return true;
            }
        }
        return false;
    }
}
