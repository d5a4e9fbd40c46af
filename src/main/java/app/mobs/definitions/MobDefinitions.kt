package app.mobs.definitions

/** Empty: the type of the mob definitions that a MobSpawner holds. */
class MobDefinitions
