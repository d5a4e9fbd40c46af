/*
 * Counterpart of LambdaImpl for restricted suspension: same arity and toString behaviour, built on
 * RestrictedCoroutine's empty-context rule instead of a carried context.
 */
package app.coroutines2;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.coroutines.Continuation;

public abstract class RestrictedLambda extends RestrictedCoroutine implements FunctionBase {

    public final int arity;

    public RestrictedLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        // With a completion, the object prints as a continuation; without one, it prints as a
        // lambda signature rendered by Reflection.
        if (getCompletion() != null) {
            return super.toString();
        }
        String renderLambdaToString = Reflection.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }

}
