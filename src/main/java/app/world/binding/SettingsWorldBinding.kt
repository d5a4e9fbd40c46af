package app.world.binding

import app.config.GameSettings
import app.world.World

/** Binds the settings to the world. */
class SettingsWorldBinding(val settings: GameSettings, val world: World)
