/*
 * Keeps the settings values together with a lock object and a string map. The map's put writes the
 * pair to storage first and only then stores it in memory.
 */
package storage

import platform.AndroidStorage
import settings.SettingsValues

/**
 * The settings in memory ([values]) and in the app's storage ([preferences], which writes each
 * value through to it); writers hold [lock].
 */
class SettingsStore(storage: AndroidStorage, @JvmField val values: SettingsValues) {
    @JvmField
    val lock = Any()

    @JvmField
    val preferences: MutableMap<String, String> = object : HashMap<String, String>() {
        override fun put(key: String, value: String): String? {
            storage.putString(key, value)
            return super.put(key, value)
        }
    }
}
