package app.mobs.spawn

import app.mobs.MobsController
import app.mobs.definitions.MobDefinitions

/** Built by ProviderFactory kind 26: holds the mobs controller and the mob definitions. */
class MobSpawner(val mobsController: MobsController, val mobDefinitions: MobDefinitions)
