package modules

/** The game-scope module. */
class GameModule
