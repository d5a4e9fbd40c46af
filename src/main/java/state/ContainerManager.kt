package state

/** A game-scope part that SwitchingProvider hands out. */
class ContainerManager
