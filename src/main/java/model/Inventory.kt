package model

/** The player's inventory: its item stacks, one a slot; an empty slot holds the empty block. */
class Inventory(@JvmField val items: MutableList<InventoryItem>)
