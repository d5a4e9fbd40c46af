package inventory

/** Base of the inventories that the game shows in a window. */
abstract class InventoryBase
