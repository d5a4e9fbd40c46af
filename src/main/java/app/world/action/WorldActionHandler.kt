/*
 * A plain holder of the world, a source object and a kind, all set at construction.
 */
package app.world.action

import app.mobs.spawn.MobSpawner
import app.world.World

/** Built by ProviderFactory kinds 3 to 19: holds the world, the items repository (from ProviderFactory kind 7 the mob spawner) and a kind. */
class WorldActionHandler(val world: World, val source: Any, val kind: Int) {
    /**
     * The spawner form always stores kind -1.
     */
    constructor(world: World, mobSpawner: MobSpawner) : this(world, mobSpawner, -1)
}
