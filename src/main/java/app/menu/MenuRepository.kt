package app.menu

/** Empty: the menu repository that a MenuActionHandler holds. */
class MenuRepository
