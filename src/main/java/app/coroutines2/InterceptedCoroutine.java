package app.coroutines2;

import runtime.Intrinsics;

import R.CoroutineState;
import dispatch.DispatchedWrapper;

import app.coroutines.Continuation;
import app.coroutines.ContinuationInterceptor;
import app.coroutines.ContinuationKey;
import app.coroutines.ContextElement;
import app.coroutines.CoroutineContext;

import core.Suspension;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Continuation that keeps its own context and caches an intercepted continuation, which
 * releaseIntercepted clears once the coroutine is done.
 */
public abstract class InterceptedCoroutine extends BaseContinuationImpl {

    public final CoroutineContext context;
    public transient Continuation intercepted;

    public InterceptedCoroutine(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    public InterceptedCoroutine(Continuation completion) {
        // A null completion leaves the context null, so getContext then fails its not-null check.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    /**
     * Only an intercepted wrapper other than this is released. Afterwards intercepted always
     * becomes CompletedContinuation.INSTANCE, even when nothing was intercepted.
     */
    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        if (continuation != null && continuation != this) {
            // The context must hold an element under ContinuationKey, or the not-null check
            // throws.
            ContextElement element = getContext().get(ContinuationKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            DispatchedWrapper dispatched = (DispatchedWrapper) continuation;
            AtomicReferenceFieldUpdater updater = DispatchedWrapper.REUSABLE_UPDATER;
            // spin until the reusable continuation is no longer claimed
            while (updater.get(dispatched) == CoroutineState.REUSABLE_CLAIMED) {
            }
            // The state is read again after the spin. Only a Suspension gets its child detached;
            // any other state is left alone.
            Object state = updater.get(dispatched);
            Suspension suspension;
            if (state instanceof Suspension) {
                suspension = (Suspension) state;
            } else {
                suspension = null;
            }
            if (suspension != null) {
                suspension.detachChild();
            }
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

}
