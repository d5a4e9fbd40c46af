package app.menu.action

import app.context.ContextRepository
import app.menu.MenuRepository

/** A menu action; kind picks which. */
class MenuActionHandler(val source: Any, val menuRepository: MenuRepository, val kind: Int) {
    constructor(contextRepository: ContextRepository, menuRepository: MenuRepository) : this(contextRepository, menuRepository, 2)
}
