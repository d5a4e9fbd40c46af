package app.menu;

import continuations.Resumable;
import coroutines.ContinuationFrame;
import suspension.SuspendMarker;
import tasks.SuspendOperations;

public final class MenuStateContinuation extends ContinuationFrame {

    public Object result;

    public int label;

    public MenuStateContinuation(Resumable continuation) {
        super(continuation);
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Sets the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        SuspendOperations.await(null, null, this);
        return SuspendMarker.COROUTINE_SUSPENDED;
    }
}
