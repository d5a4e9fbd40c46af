package app.logging;

/**
 * The host that AndroidLogAppender writes for: the Android log.
 */
public final class AndroidLogHost {
    public static final AndroidLogHost INSTANCE = new AndroidLogHost();

    private AndroidLogHost() {
    }
}
