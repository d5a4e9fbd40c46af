/*
 * Gives a heap element a slot index, which is -1 until the element is placed, and the heap holding
 * it; code outside this class reads and sets both.
 */
package scheduling;

import R.ThreadSafeHeap;

// A node of R.ThreadSafeHeap: its slot index and the heap that holds it (null when in none).
public abstract class HeapNode implements Comparable<HeapNode> {
    public int index = -1;
    private ThreadSafeHeap heap;

    public ThreadSafeHeap getHeap() {
        return heap;
    }

    public void setHeap(ThreadSafeHeap heap) {
        this.heap = heap;
    }
}
