/*
 * Prints one line per entry to standard output: the level, a colon, an optional tag in
 * parentheses, then the message.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

public final class ConsoleAppender extends LogAppender {
    @Override
    public final void append(LogLevel lvl, String message, String tag) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(tag, "tag");
        StringBuilder sb = new StringBuilder();
        sb.append(lvl + ":");
        sb.append(" ");
        // An empty tag drops the parentheses: level Info with tag "net" and message "hi" prints
        // "Info: (net) hi", and with tag "" it prints "Info: hi".
        if (tag.length() > 0) {
            sb.append("(" + tag + ")");
            sb.append(" ");
        }
        sb.append(message);
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        System.out.println((Object) string);
    }
}
