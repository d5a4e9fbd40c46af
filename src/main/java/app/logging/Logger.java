/*
 * Sends each log call to every appender in the shared config, in list order.
 */
package app.logging;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class Logger {
    public final LoggerConfig config;

    public Logger(LoggerConfig loggerConfig) {
        this.config = loggerConfig;
    }

    public final void log(LogLevel lvl, String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
        // A list swapped in while this loop runs affects only later calls; tag and message trade
        // places on the way to append.
        for (LogAppender logAppender : (List<LogAppender>) this.config.appenders) {
            logAppender.append(lvl, message, tag);
        }
    }
}
