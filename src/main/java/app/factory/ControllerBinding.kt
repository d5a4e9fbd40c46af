package app.factory

import app.assets.AssetRepository

/** Built by ProviderFactory kind 0 (with the mobs controller) and SupplierFactory kind 0 (with the game): holds that controller and the asset repository. */
class ControllerBinding(val controller: Any, val assetRepository: AssetRepository)
