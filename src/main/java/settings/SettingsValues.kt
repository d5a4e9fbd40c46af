package settings

/** The values that the settings dialog shows and applies. */
class SettingsValues(
    @JvmField var fullscreen: Boolean,
    @JvmField var vsync: Boolean,
    @JvmField var musicEnabled: Boolean,
    @JvmField var soundEnabled: Boolean,
)
