package app.factory

import app.assets.AssetRepository

/** Binds a controller (the mobs controller or the game) to the assets. */
class ControllerBinding(val controller: Any, val assetRepository: AssetRepository)
