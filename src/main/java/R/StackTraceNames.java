/*
 * Computes a synthetic stack trace element and two class names once, at class load. Each name
 * lookup falls back to a fixed string when the lookup throws.
 */
package R;

import kotlin.Result;
import kotlin.ResultKt;

import app.json.AbstractDecoder;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class StackTraceNames {
    public static final int ZERO = 0;

    // Resolves the class names used for artificial coroutine stack frames.
    static {
        Throwable exception = new Exception();
        String simpleName = AbstractDecoder.class.getSimpleName();
        // The first frame of a freshly created exception is this static initializer, so the
        // synthetic element borrows its file name and line number.
        StackTraceElement stackTraceElement = exception.getStackTrace()[0];
        StackTraceElement stackTraceElement2 = new StackTraceElement("_COROUTINE.".concat(simpleName), "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());
        Object baseName;
        try {
            baseName = BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable th) {
            // A thrown lookup is wrapped as a Result failure, and the next statement replaces that
            // failure with the fixed class name.
            baseName = ResultKt.createFailure(th);
        }
        String baseContinuationName = (String) (baseName instanceof Result.Failure ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : baseName);
        Object ownName;
        try {
            ownName = StackTraceNames.class.getCanonicalName();
        } catch (Throwable th2) {
            ownName = ResultKt.createFailure(th2);
        }
        String recoveryName = (String) (ownName instanceof Result.Failure ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : ownName);
    }
}
