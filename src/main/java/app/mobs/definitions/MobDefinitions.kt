package app.mobs.definitions

/** The definitions of the mobs. */
class MobDefinitions
