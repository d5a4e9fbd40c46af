package R;

import lang.Checks;

import scheduling.HeapNode;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Array-backed binary min-heap: the children of slot i sit at 2i+1 and 2i+2, and its parent at
 * (i-1)/2. Each node's index always matches its slot. Only remove takes the lock on this; the
 * other methods take none.
 */
public class ThreadSafeHeap {
    public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ThreadSafeHeap.class, "_size$volatile");
    public HeapNode[] heap;
    private volatile int _size$volatile;

    public final void siftUp(int i) {
        while (i > 0) {
            HeapNode[] heapNodeArr = this.heap;
            Checks.checkNotNull(heapNodeArr);
            int i2 = (i - 1) / 2;
            HeapNode heapNode = heapNodeArr[i2];
            Checks.checkNotNull(heapNode);
            HeapNode heapNode2 = heapNodeArr[i];
            Checks.checkNotNull(heapNode2);
            // Stops at an equal parent, so equal keys are never swapped past each other. For
            // example, slot 5 compares with parent 2.
            if (heapNode.compareTo(heapNode2) <= 0) {
                return;
            }
            swap(i, i2);
            i = i2;
        }
    }

    public final void swap(int i, int i2) {
        HeapNode[] heapNodeArr = this.heap;
        Checks.checkNotNull(heapNodeArr);
        HeapNode heapNode = heapNodeArr[i2];
        Checks.checkNotNull(heapNode);
        HeapNode heapNode2 = heapNodeArr[i];
        Checks.checkNotNull(heapNode2);
        heapNodeArr[i] = heapNode;
        heapNodeArr[i2] = heapNode2;
        // Both nodes' indexes are rewritten so a later removeAt(node.index) finds the right slot.
        heapNode.index = i;
        heapNode2.index = i2;
    }

    public final HeapNode removeAt(int i) {
        int i2;
        HeapNode[] heapNodeArr = this.heap;
        Checks.checkNotNull(heapNodeArr);
        // Size drops first, so it now equals the slot of the last node, which is also where the
        // detached node ends up below.
        SIZE_UPDATER.set(this, SIZE_UPDATER.get(this) - 1);
        // The last node takes the freed slot and is moved up or down to restore the order.
        siftDown:
        if (i < SIZE_UPDATER.get(this)) {
            // The last node fills the freed slot; it moves up if smaller than its new parent,
            // otherwise down.
            swap(i, SIZE_UPDATER.get(this));
            int i3 = (i - 1) / 2;
            if (i > 0) {
                HeapNode heapNode = heapNodeArr[i];
                Checks.checkNotNull(heapNode);
                HeapNode heapNode2 = heapNodeArr[i3];
                Checks.checkNotNull(heapNode2);
                if (heapNode.compareTo(heapNode2) < 0) {
                    swap(i, i3);
                    siftUp(i3);
                    break siftDown;
                }
            }
            while (true) {
                int i4 = (i * 2) + 1;
                if (i4 >= SIZE_UPDATER.get(this)) {
                    break;
                }
                HeapNode[] heapNodeArr2 = this.heap;
                Checks.checkNotNull(heapNodeArr2);
                int i5 = i4 + 1;
                if (i5 >= SIZE_UPDATER.get(this)) {
                    i2 = i4;
                } else {
                    HeapNode heapNode3 = heapNodeArr2[i5];
                    Checks.checkNotNull(heapNode3);
                    HeapNode heapNode4 = heapNodeArr2[i4];
                    Checks.checkNotNull(heapNode4);
                    // Descend toward the smaller child; on a tie the left child is taken.
                    i2 = heapNode3.compareTo(heapNode4) < 0 ? i5 : i4;
                }
                HeapNode heapNode5 = heapNodeArr2[i];
                Checks.checkNotNull(heapNode5);
                HeapNode heapNode6 = heapNodeArr2[i2];
                Checks.checkNotNull(heapNode6);
                if (heapNode5.compareTo(heapNode6) <= 0) {
                    break;
                }
                swap(i, i2);
                i = i2;
            }
        }
        // After the swaps, the removed node sits in the old last slot. It loses its owner, gets
        // index -1, and its slot is cleared.
        HeapNode heapNode7 = heapNodeArr[SIZE_UPDATER.get(this)];
        Checks.checkNotNull(heapNode7);
        heapNode7.setHeap(null);
        heapNode7.index = -1;
        heapNodeArr[SIZE_UPDATER.get(this)] = null;
        return heapNode7;
    }

    public final void insert(HeapNode heapNode) {
        // The owner is set before the node is placed, so remove sees it as present.
        heapNode.setHeap(this);
        HeapNode[] heapNodeArr = this.heap;
        // Storage is allocated lazily with 4 slots and doubled when full, for example 4, then 8,
        // then 16.
        if (heapNodeArr == null) {
            heapNodeArr = new HeapNode[4];
            this.heap = heapNodeArr;
        } else if (SIZE_UPDATER.get(this) >= heapNodeArr.length) {
            HeapNode[] copyOf = Arrays.copyOf(heapNodeArr, SIZE_UPDATER.get(this) * 2);
            Checks.checkExpression(copyOf, "copyOf(...)");
            heapNodeArr = (HeapNode[]) copyOf;
            this.heap = heapNodeArr;
        }
        int i = SIZE_UPDATER.get(this);
        SIZE_UPDATER.set(this, i + 1);
        heapNodeArr[i] = heapNode;
        heapNode.index = i;
        siftUp(i);
    }

    public final void remove(HeapNode heapNode) {
        synchronized (this) {
            // Nodes with no owner were never inserted or are already removed, and are ignored.
            if (heapNode.getHeap() != null) {
                removeAt(heapNode.index);
            }
        }
    }
}
