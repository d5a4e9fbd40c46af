/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo, where the node
 * at i has children at 2i+1 and 2i+2. Every move goes through swap, which also updates each node's
 * stored index, so removeAt can find a node by position without searching. The element count lives
 * in a volatile field that is read and written through the static field updater; insert and
 * removeAt change it with separate get and set calls. remove takes the heap's monitor and removes
 * only nodes whose heap link is set.
 */
package R;

import lang.Checks;

import scheduling.HeapNode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class ThreadSafeHeap {
    /**
     * The field name string must match the declared volatile field exactly, or newUpdater fails
     * when the class loads.
     */
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size$volatile");
    public HeapNode[] heap;
    private volatile int _size$volatile;

    /**
     * Moves the node at i toward the root while its parent compares greater. It stops at the root
     * or at a parent that is less or equal, so equal keys keep their places. Example: i=5 has
     * parent (5-1)/2=2.
     */
    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapSlots = this.heap;
            Checks.checkNotNull(heapSlots);
            int i2 = (i - 1) / 2;
            HeapNode parentNode = heapSlots[i2];
            Checks.checkNotNull(parentNode);
            HeapNode childNode = heapSlots[i];
            Checks.checkNotNull(childNode);
            if (parentNode.compareTo(childNode) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    /**
     * Exchanges two slots and rewrites both nodes' index fields, so each index keeps matching the
     * node's array position.
     */
    public final void swap(int i, int i2) {
        HeapNode[] heapSlots = this.heap;
        Checks.checkNotNull(heapSlots);
        HeapNode nodeAtSecond = heapSlots[i2];
        Checks.checkNotNull(nodeAtSecond);
        HeapNode nodeAtFirst = heapSlots[i];
        Checks.checkNotNull(nodeAtFirst);
        heapSlots[i] = nodeAtSecond;
        heapSlots[i2] = nodeAtFirst;
        nodeAtSecond.index = i;
        nodeAtFirst.index = i2;
    }

    /**
     * Removes the node at position i and returns it detached from any heap. The array must exist
     * and i must be below the count.
     */
    public final HeapNode removeAt(int i) {
        int i2;
        HeapNode[] heapSlots = this.heap;
        Checks.checkNotNull(heapSlots);
        // After the decrement the count equals the last occupied slot, which is where the removed
        // node ends up.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // The last node takes the freed slot and is moved up or down to restore the order.
        restoreOrder:
        if (i < SIZE_UPDATER.get(this)) {
            // Puts the removed node at the end and the last node into slot i. Example: the count
            // drops from 6 to 5, and removing i=1 swaps slots 1 and 5.
            swap(i, SIZE_UPDATER.get(this));
            int i3 = (i - 1) / 2;
            // A moved node smaller than its parent can only go up, so one swap plus siftUp from
            // the parent finishes the job and the downward pass is skipped.
            if (i > 0) {
                HeapNode movedNode = heapSlots[i];
                Checks.checkNotNull(movedNode);
                HeapNode parentNode = heapSlots[i3];
                Checks.checkNotNull(parentNode);
                if (movedNode.compareTo(parentNode) < 0) {
                    swap(i, i3);
                    siftUp(i3);
                    break restoreOrder;
                }
            }
            // Sifts down. Each step picks the smaller child, taking the left one on ties, and
            // stops when the node is no greater than that child or has no child below the count.
            while (true) {
                int i4 = (i * 2) + 1;
                if (i4 >= SIZE_UPDATER.get(this)) {
                    break;
                }
                HeapNode[] currentSlots = this.heap;
                Checks.checkNotNull(currentSlots);
                int i5 = i4 + 1;
                if (i5 >= SIZE_UPDATER.get(this)) {
                    i2 = i4;
                } else {
                    HeapNode rightChild = currentSlots[i5];
                    Checks.checkNotNull(rightChild);
                    HeapNode leftChild = currentSlots[i4];
                    Checks.checkNotNull(leftChild);
                    i2 = rightChild.compareTo(leftChild) < 0 ? i5 : i4;
                }
                HeapNode currentNode = currentSlots[i];
                Checks.checkNotNull(currentNode);
                HeapNode smallerChild = currentSlots[i2];
                Checks.checkNotNull(smallerChild);
                if (currentNode.compareTo(smallerChild) <= 0) {
                    break;
                }
                swap(i, i2);
                i = i2;
            }
        }
        // The removed node now sits at the index equal to the count. A null heap link and index -1
        // mark it as outside any heap, which remove checks.
        HeapNode removedNode = heapSlots[SIZE_UPDATER.get(this)];
        Checks.checkNotNull(removedNode);
        removedNode.setHeap(null);
        removedNode.index = -1;
        heapSlots[SIZE_UPDATER.get(this)] = null;
        return removedNode;
    }

    /**
     * Adds a node at the end and sifts it up. The array starts with four slots and doubles when
     * full, for example 4, then 8, then 16.
     */
    public final void insert(HeapNode newNode) {
        newNode.setHeap(this);
        HeapNode[] heapSlots = this.heap;
        if (heapSlots == null) {
            heapSlots = new HeapNode[4];
            this.heap = heapSlots;
        } else if (SIZE_UPDATER.get(this) >= heapSlots.length) {
            HeapNode[] copyOf = Arrays.copyOf(heapSlots, SIZE_UPDATER.get(this) * 2);
            Checks.checkExpression(copyOf, "copyOf(...)");
            heapSlots = (HeapNode[]) copyOf;
            this.heap = heapSlots;
        }
        int i = SIZE_UPDATER.get(this);
        // The count grows before siftUp, which only walks the array and does not read the count.
        SIZE_UPDATER.set(this, i + 1);
        heapSlots[i] = newNode;
        newNode.index = i;
        siftUp(i);
    }

    /**
     * A node whose heap link is null is ignored, so removing it a second time does nothing.
     */
    public final void remove(HeapNode removedNode) {
        synchronized (this) {
            if (removedNode.getHeap() != null) {
                removeAt(removedNode.index);
            }
        }
    }
}
