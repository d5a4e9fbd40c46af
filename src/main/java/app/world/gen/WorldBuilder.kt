package app.world.gen

import app.world.World

/** Built by SupplierFactory kind 1: holds the world and its eras. */
class WorldBuilder(val world: World, val eras: Map<*, *>)
