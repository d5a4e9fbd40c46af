/*
 * Holds no state; the private constructor makes INSTANCE the one shared object of this type.
 */
package app.logging;

/**
 * Stands for the Android log when TaggedLogger builds its AndroidLogAppender; the appender keeps no
 * reference to it.
 */
public final class AndroidLogHost {
    public static final AndroidLogHost INSTANCE = new AndroidLogHost();

    private AndroidLogHost() {
    }
}
