package app.config

/** The game's settings, as the world bindings see them. */
interface GameSettings
