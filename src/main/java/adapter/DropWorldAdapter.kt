package adapter

import app.world.World

/** The world as the drops see it. */
class DropWorldAdapter(@JvmField val gameWorld: World)
