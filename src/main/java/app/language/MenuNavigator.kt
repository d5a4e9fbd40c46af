/*
 * Drives the menu screens from a back stack of Menu values: open() pushes, goBack() pops, and the
 * stack reports every change to onStateChanged. That builds a fresh screen for the new top and
 * disposes the old one after the frame. reload() reloads the text bundle before rebuilding, and
 * pause() shows a pause dialog outside the stack.
 */
package app.language

import app.core.SwitchedTask
import app.logging.LogLevel
import app.logging.TaggedLogger
import app.menu.MainMenuScreen
import app.menu.PauseMenuScreen
import app.menu.SettingsMenuScreen
import app.state.State
import app.state.StateListener
import base.BaseViewModelDependencies
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Screen
import context.ApplicationContextRepositoryImpl
import game.CaveDroidGame
import i18n.Bundle
import java.util.Stack

/** The menus on the back stack. */
enum class Menu : State {
    MAIN,
    SETTINGS,
    LANGUAGE,
    LOAD,
}

/** Shows the screen of the back stack's top menu; Back pops it (never the main menu). */
class MenuNavigator(
    val game: CaveDroidGame,
    private val settings: ApplicationContextRepositoryImpl,
) : StateListener {
    /**
     * The stack starts holding MAIN and takes this navigator as its listener through second;
     * start() relies on MAIN being on top.
     */
    val backStack = SwitchedTask(Menu.MAIN).also { it.second = this }
    val dependencies = BaseViewModelDependencies()

    /** Shows the main menu in the stored language. */
    fun start() = reload()

    fun open(state: State) = backStack.pushState(state)

    fun goBack() = backStack.pop()

    /** Shows the top menu anew in the stored language. */
    fun reload() {
        Bundle.load(settings.locale)
        // first holds the stack as a Stack<State>; peek() reads the top without removing it.
        @Suppress("UNCHECKED_CAST")
        show((backStack.first as Stack<State>).peek())
    }

    override fun onStateChanged(newTop: State, removed: State?) = show(newTop)

    /** Shows the pause dialog instead of the [paused] game screen; Resume shows it again. */
    fun pause(paused: Screen) {
        TaggedLogger.root.log(LogLevel.Info, CaveDroidGame.TAG, "Menu: pause")
        // lateinit lets the Resume callback refer to the pause screen while it is still being
        // built; the callback only runs after the assignment.
        lateinit var pauseScreen: Screen
        pauseScreen = PauseMenuScreen(this, settings) {
            // The paused game screen comes back as it was, since pausing never disposed it; only
            // the dialog is disposed.
            game.screen = paused
            Gdx.app.postRunnable { pauseScreen.dispose() }
        }
        game.screen = pauseScreen
    }

    private fun show(state: State) {
        TaggedLogger.root.log(LogLevel.Info, CaveDroidGame.TAG, "Menu: $state")
        val old = game.screen
        // A State that is not a Menu throws ClassCastException here. Each Menu value gets a newly
        // built screen, never a reused one.
        game.screen = when (state as Menu) {
            Menu.MAIN -> MainMenuScreen(this, settings, game)
            Menu.SETTINGS -> SettingsMenuScreen(this, settings)
            Menu.LANGUAGE -> LanguageMenuScreen(this, settings)
            Menu.LOAD -> app.save.LoadGameMenuScreen(this, settings, game)
        }
        // The old screen may be handling the click that got here: it goes after this frame.
        if (old != null) Gdx.app.postRunnable { old.dispose() }
    }
}
