/*
 * Base for continuations that keep a coroutine context and cache an intercepted continuation.
 * releaseIntercepted hands the cached continuation back to the context's ContinuationInterceptor,
 * then stores CompletedContinuation in the slot.
 */
package app.coroutines2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

public abstract class InterceptedCoroutine extends BaseContinuationImpl {

    public final CoroutineContext context;
    /**
     * Null until set; holding this means interception wrapped nothing, so there is nothing to
     * release.
     */
    public transient Continuation intercepted;

    public InterceptedCoroutine(Continuation completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    public InterceptedCoroutine(Continuation completion) {
        // The context is taken from the completion. A null completion leaves it null, and
        // getContext then throws.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this.context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Skips the release when nothing was cached or when interception returned this
        // continuation itself.
        if (continuation != null && continuation != this) {
            // The context must hold an element under ContinuationInterceptor.Key, or the not-null
            // check throws. The interceptor releases what it made (a dispatcher waits for its
            // reusable continuation and detaches it).
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor interceptor = (ContinuationInterceptor) element;
            interceptor.releaseInterceptedContinuation(continuation);
        }
        this.intercepted = CompletedContinuation.INSTANCE;
    }

}
