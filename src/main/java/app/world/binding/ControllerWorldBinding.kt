package app.world.binding

import app.world.World

/** Binds a controller (drops, mobs or containers) to the world. */
class ControllerWorldBinding(val controller: Any, val world: World)
