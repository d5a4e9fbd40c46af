/*
 * Exposes the main menu's actions. New and load game go to CaveDroidGame, settings and language
 * open menus through the MenuNavigator, and quit ends the app.
 */
package menu

import app.language.MenuNavigator
import app.language.Menu
import app.logging.LogLevel
import app.logging.TaggedLogger
import base.BaseViewModelDependencies
import com.badlogic.gdx.Gdx
import game.CaveDroidGame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import viewmodel.ViewModel

/** The main menu's actions; its state has one value, so the menu is built once. */
class MenuViewModel(
    private val navigator: MenuNavigator,
    private val game: CaveDroidGame,
    dependencies: BaseViewModelDependencies,
) : ViewModel(dependencies) {
    val state: StateFlow<Any?> = MutableStateFlow(Unit)

    fun newGame() = game.startNewGame()

    fun loadGame() = game.showLoadGames()

    fun settings() = navigator.open(Menu.SETTINGS)

    fun language() = navigator.open(Menu.LANGUAGE)

    /**
     * Logs the quit under CaveDroidGame's tag before asking libGDX to exit the application.
     */
    fun quit() {
        TaggedLogger.root.log(LogLevel.Info, CaveDroidGame.TAG, "Quit")
        Gdx.app.exit()
    }
}
