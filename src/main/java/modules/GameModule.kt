package modules

/** Empty: the type of GameComponent.providerU, which nothing sets. */
class GameModule
