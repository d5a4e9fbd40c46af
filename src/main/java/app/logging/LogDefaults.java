/*
 * Holds the starting minimum level, Verbose, which the root logger's config takes.
 */
package app.logging;

public abstract class LogDefaults {
    public static final LogLevel defaultLevel = LogLevel.Verbose;
}
