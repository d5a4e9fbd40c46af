package app.mobs.spawn

import app.mobs.MobsController
import app.mobs.definitions.MobDefinitions

/** Spawns mobs into the mobs controller. */
class MobSpawner(val mobsController: MobsController, val mobDefinitions: MobDefinitions)
