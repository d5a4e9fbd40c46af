/*
 * Collects inventory stacks to be dropped into the world at a point, as QueuedDrop entries in a
 * first-in, first-out queue that the drop controller reads.
 */
package drop;

import app.items.EmptyItem;

import drops.QueuedDrop;

import java.util.ArrayDeque;
import java.util.List;

import model.InventoryItem;

/**
 * Stacks waiting to be dropped into the world; the drop controller spawns them on its next update.
 */
public final class DropQueue {
    public final ArrayDeque<QueuedDrop> queue = new ArrayDeque<>();

    /** Queues each stack at (x, y); empty slots drop nothing. */
    public void drop(float x, float y, List<InventoryItem> items) {
        for (InventoryItem item : items) {
            // Stacks of the empty item, and stacks with a count of zero or less, are skipped, so
            // the queue holds only real drops.
            if (!(item.item instanceof EmptyItem) && item.getCount() > 0) {
                queue.add(new QueuedDrop(x, y, item));
            }
        }
    }
}
