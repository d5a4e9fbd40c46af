package app.menu

/** The repository of the menus. */
class MenuRepository
