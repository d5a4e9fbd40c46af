package app.slots

import app.nodes.Node

/** A slot holding one node. */
class Slot(val node: Node)
