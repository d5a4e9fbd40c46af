/*
 * A concrete TaggedLogger with no behavior of its own; the root logger is one.
 */
package app.logging;

public final class DefaultLogger extends TaggedLogger {
    public DefaultLogger(LoggerConfig loggerConfig, String tag) {
        super(loggerConfig, tag);
    }
}
