package app.world.action

import app.mobs.spawn.MobSpawner
import app.world.World

/** An action on the world with the items repository; kind picks which. */
class WorldActionHandler(val world: World, val source: Any, val kind: Int) {
    constructor(world: World, mobSpawner: MobSpawner) : this(world, mobSpawner, -1)
}
