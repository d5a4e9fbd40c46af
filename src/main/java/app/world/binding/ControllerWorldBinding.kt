package app.world.binding

import app.world.World

/** Built by ProviderFactory kinds 20 to 22: holds a controller (the drops', the mobs' or the containers') and the world. */
class ControllerWorldBinding(val controller: Any, val world: World)
