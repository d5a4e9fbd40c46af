/*
 * Reads the Android API level once, at class initialization, through reflection, so nothing here
 * links against Android classes.
 */
package app.platform;

public final class PlatformVersion {
    // The Android API level, or null when not running on Android.
    public static final Integer apiLevel = readApiLevel();

    private static Integer readApiLevel() {
        try {
            Object level = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            return level instanceof Integer ? (Integer) level : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
