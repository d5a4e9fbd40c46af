/*
 * Mutable logger settings shared between loggers; volatile makes a newly assigned list or level
 * visible to every thread.
 */
package app.logging;

import java.util.List;

public final class LoggerConfig {
    public volatile List appenders;
    public volatile LogLevel minLevel;
}
