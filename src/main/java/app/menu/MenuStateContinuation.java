/*
 * Coroutine continuation that stores the resumed result and a stage label. On resumption it sets
 * the label's sign bit and re-enters AbstractDecoder.dispatchOnStage, passing null arguments and
 * itself.
 */
package app.menu;

import app.json.AbstractDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MenuStateContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public MenuStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AbstractDecoder.dispatchOnStage(null, null, this);
    }
}
