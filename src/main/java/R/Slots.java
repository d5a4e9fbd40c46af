/*
 * Allocates two parallel arrays of the given size, one for values and one for thread context
 * elements, both starting with null entries.
 */
package R;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

public final class Slots {
    public final Object[] values;
    public final ThreadContextElement[] elements;

    public Slots(int size, CoroutineContext context) {
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
