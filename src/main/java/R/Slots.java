package R;

import context.Context;

import scheduling.ContextElement;

public final class Slots {
    public final Object[] values;
    public final ContextElement[] elements;

    /**
     * Both arrays have the given length and start with all entries null. The context is not kept.
     */
    public Slots(int size, Context context) {
        this.values = new Object[size];
        this.elements = new ContextElement[size];
    }
}
