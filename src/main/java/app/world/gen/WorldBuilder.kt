package app.world.gen

import app.world.World

/** Builds the world from its eras. */
class WorldBuilder(val world: World, val eras: Map<*, *>)
