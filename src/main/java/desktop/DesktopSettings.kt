/*
 * Reads and writes the game's settings in the platform storage. Each flag is stored as the text
 * "true" or "false" under its key, and the locale as a language tag. Getters read storage on every
 * access. Setters write into the SettingsStore's preferences map while they hold its lock. The
 * viewport size is kept only in memory.
 */
package desktop

import platform.AndroidStorage
import settings.LanguageSettings
import settings.SettingsValues
import storage.SettingsStore
import java.util.Locale

/**
 * The settings kept in the app's storage, each as the string "true" or "false" under its own key.
 */
open class DesktopSettings(private val storage: AndroidStorage) : LanguageSettings {
    /**
     * Built once, at construction, from the flags as storage held them then; the getters below
     * read storage directly.
     */
    @JvmField
    val store = SettingsStore(
        storage,
        SettingsValues(flag("fullscreen", false), flag("vsync", true), flag("music", true), flag("sound", true)),
    )

    /** Half the window's size: the game's viewport. */
    var halfWidth = 480f
    var halfHeight = 270f

    /**
     * The viewport is half the window, not its full size: a 960 by 540 window gives 480 by 270.
     */
    override val viewportWidth get() = halfWidth
    override val viewportHeight get() = halfHeight
    override val isDynamicCamera get() = flag("dynamic_camera", false)
    override val isFullscreen get() = flag("fullscreen", false)
    override val isAutoJump get() = flag("auto_jump", false)
    override val isSound get() = flag("sound", true)
    val isVsync get() = flag("vsync", true)
    val isMusicEnabled get() = flag("music", true)

    /**
     * A missing key falls back to English; the setter stores a language tag, which
     * Locale.forLanguageTag reads back.
     */
    override var locale: Locale
        get() = Locale.forLanguageTag(storage.getString("locale", Locale.ENGLISH.toLanguageTag()))
        set(value) = storage.putString("locale", value.toLanguageTag())

    fun setDynamicCamera(value: Boolean) = setFlag("dynamic_camera", value)
    fun setFullscreen(value: Boolean) = setFlag("fullscreen", value)
    fun setAutoJump(value: Boolean) = setFlag("auto_jump", value)
    fun setSoundEnabled(value: Boolean) = setFlag("sound", value)
    fun setVsync(value: Boolean) = setFlag("vsync", value)
    fun setMusicEnabled(value: Boolean) = setFlag("music", value)

    /**
     * Any stored text other than "true" (case ignored) reads as false, because String.toBoolean
     * accepts only that.
     */
    private fun flag(key: String, default: Boolean) = storage.getString(key, default.toString()).toBoolean()

    private fun setFlag(key: String, value: Boolean) {
        // Writes happen under the store's lock, so they do not interleave with other code that
        // holds that lock.
        synchronized(store.lock) {
            store.preferences[key] = value.toString()
        }
    }
}
