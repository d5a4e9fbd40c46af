package drop;

import java.util.List;

import model.InventoryItem;

/**
 * Stand-in until the drops branch lands its drop queue (same name and signature).
 */
public final class DropQueue {
    public void drop(float x, float y, List<InventoryItem> items) {
    }
}
