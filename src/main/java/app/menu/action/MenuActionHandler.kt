/*
 * A plain holder of three values set at construction; nothing here reads source or kind.
 */
package app.menu.action

import app.context.ContextRepository
import app.menu.MenuRepository

/** Built by ProviderFactory kinds 27 and 28 (with the platform services) and its other kinds (with a context repository): holds that source, the menu repository and a kind. */
class MenuActionHandler(val source: Any, val menuRepository: MenuRepository, val kind: Int) {
    /**
     * Context-repository form; through this constructor kind is always 2.
     */
    constructor(contextRepository: ContextRepository, menuRepository: MenuRepository) : this(contextRepository, menuRepository, 2)
}
