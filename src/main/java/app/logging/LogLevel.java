/*
 * Six severities; AndroidLogAppender maps each one to a single android.util.Log call.
 */
package app.logging;

public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert
}
