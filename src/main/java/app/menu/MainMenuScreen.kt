/*
 * Menu screen backed by a MenuViewModel built from the navigator, the game and the navigator's
 * dependencies. show() routes input to the stage and, inside the view model's scope, starts
 * pushing the view model's output onto that stage. hide() closes the view model, and each build()
 * asks MenuView for a fresh layout.
 */
package app.menu

import app.json.AbstractDecoder.Companion.dispatchOnStage
import app.language.MenuNavigator
import app.language.MenuScreen
import com.badlogic.gdx.Gdx
import app.context.repository.ApplicationContextRepository
import game.CaveDroidGame
import kotlinx.coroutines.launch
import menu.MenuView
import menu.MenuViewModel

/** The main menu screen: shows its view model's state (MenuView). */
class MainMenuScreen(navigator: MenuNavigator, settings: ApplicationContextRepository, game: CaveDroidGame) :
    MenuScreen(navigator, settings) {
    private val viewModel = MenuViewModel(navigator, game, navigator.dependencies)

    override fun show() {
        Gdx.input.inputProcessor = stage
        viewModel.scope.launch { stage.dispatchOnStage(viewModel) }
    }

    override fun hide() = viewModel.close()

    override fun build(state: Any?) = MenuView(this, viewModel).build()
}
