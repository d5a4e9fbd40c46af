package app.world.binding

import app.config.GameSettings
import app.world.World

/** Built by ProviderFactory kind 23: holds the game settings and the world. */
class SettingsWorldBinding(val settings: GameSettings, val world: World)
