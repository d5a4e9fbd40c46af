/*
 * Holds no view model or state of its own; each build() creates a PauseView with the resume
 * callback and shows it.
 */
package app.menu

import app.context.repository.ApplicationContextRepository
import app.language.MenuNavigator
import app.language.MenuScreen
import pause.PauseView

/** The screen of a paused game: the pause dialog, whose Resume runs [resume]. */
class PauseMenuScreen(navigator: MenuNavigator, settings: ApplicationContextRepository, private val resume: () -> Unit) :
    MenuScreen(navigator, settings) {
    override fun build(state: Any?) = PauseView(this, resume).show()
}
