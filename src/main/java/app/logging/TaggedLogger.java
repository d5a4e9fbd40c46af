/*
 * Pairs a logger config with a tag. At class load it builds a root logger with an empty tag, whose
 * config sends everything to one AndroidLogAppender with minimum level Verbose.
 */
package app.logging;

import kotlin.collections.CollectionsKt;

public class TaggedLogger extends Logger {
    public static final DefaultLogger root;
    public final String tag;

    static {
        LoggerConfig loggerConfig = new LoggerConfig();
        AndroidLogAppender androidLogAppender = new AndroidLogAppender(AndroidLogHost.INSTANCE);
        loggerConfig.minLevel = LogDefaults.defaultLevel;
        loggerConfig.appenders = CollectionsKt.listOf(androidLogAppender);
        root = new DefaultLogger(loggerConfig, "");
    }

    public TaggedLogger(LoggerConfig loggerConfig, String str) {
        super(loggerConfig);
        this.tag = str;
    }

}
