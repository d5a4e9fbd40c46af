/*
 * Base type for log sinks; append takes the message before the tag.
 */
package app.logging;

public abstract class LogAppender {
    public abstract void append(LogLevel lvl, String message, String tag);
}
