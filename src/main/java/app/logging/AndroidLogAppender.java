/*
 * Sends each log entry to the Android system log through the call that matches its level, with
 * Assert going to Log.wtf. If that call throws, a ConsoleAppender prints the entry instead.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import android.util.Log;

public final class AndroidLogAppender extends LogAppender {
    public final ConsoleAppender fallback;

    public AndroidLogAppender(AndroidLogHost androidLogHost) {
        this.fallback = new ConsoleAppender();
    }

    @Override
    public final void append(LogLevel lvl, String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        try {
            switch (lvl) {
                case Verbose:
                    Log.v(tag, message);
                    break;
                case Debug:
                    Log.d(tag, message);
                    break;
                case Info:
                    Log.i(tag, message);
                    break;
                case Warn:
                    Log.w(tag, message);
                    break;
                case Error:
                    Log.e(tag, message);
                    break;
                case Assert:
                    Log.wtf(tag, message);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

        } catch (Exception e) {
            // Any exception from the switch lands here, including the NullPointerException that a
            // null level raises and the unmatched-branch exception, so the entry goes to standard
            // output instead of being lost.
            this.fallback.append(lvl, message, tag);
        }
    }
}
