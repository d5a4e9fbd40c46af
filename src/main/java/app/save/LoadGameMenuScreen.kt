/*
 * Drives the load-game menu through one state flow. The view model holds either a LoadStep or a
 * Pair of the save list and an error, and the screen rebuilds from whichever one it holds. show()
 * starts collecting that state and lists the saves; a chosen save is loaded by SaveGameLoad.
 */
package app.save

import app.context.repository.ApplicationContextRepository
import app.json.AbstractDecoder.Companion.buildSplashScreen
import app.language.MenuNavigator
import app.language.MenuScreen
import app.logging.LogLevel
import app.logging.TaggedLogger
import base.BaseViewModelDependencies
import com.badlogic.gdx.Gdx
import coroutines.LoadStep
import extensions.onClickWithSound
import flow.StateStream
import game.CaveDroidGame
import i18n.localized
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ktx.scene2d.KTableWidget
import ktx.scene2d.Scene2DSkin
import ktx.scene2d.label
import ru.evnevia.cavedroid.data.save.model.SaveDataDto.WorldSaveDataDto
import save.SaveDataRepository
import screen.SkinBuilder
import ui.LoadOwner
import ui.SaveListLoad
import ui.Ready
import ui.SaveGameLoad
import ui.SoundButton
import ui.collectIntoStage

/** The load-game menu's state: a [LoadStep] while one runs, else the saves (and the error of a failed load). */
class LoadGameViewModel(@JvmField val game: CaveDroidGame, dependencies: BaseViewModelDependencies) : LoadOwner(dependencies) {
    /**
     * Starting at LOAD_LIST means the first build shows the loading label until a Pair arrives.
     */
    private val state = MutableStateFlow<Any?>(LoadStep.LOAD_LIST)
    override val dispatcher = StateStream(state)

    /** The load steps, shown as they come. */
    val progress = FlowCollector<LoadStep> { state.value = it }

    /**
     * Looked up from the component's provider on every access, not cached.
     */
    val repository get() = game.component.saveDataRepositoryProvider.get() as SaveDataRepository

    fun listSaves() = scope.launch { SaveListLoad(this@LoadGameViewModel, game.settings.gameDataFolder).load() }

    fun loadSave(name: String) = scope.launch { SaveGameLoad(this@LoadGameViewModel, name).load() }

    /** Shows the saves under [gameDataFolder] and [error]; a save whose meta cannot be read leaves the list empty, with its error. */
    fun showSaves(gameDataFolder: String, error: String?) {
        // A successful listing keeps the error passed in. A failed one replaces it with the
        // exception text and an empty list, so the screen still gets a Pair and shows Back.
        state.value = try {
            Pair(repository.getSavesInfo(gameDataFolder), error)
        } catch (e: Exception) {
            TaggedLogger.root.log(LogLevel.Error, CaveDroidGame.TAG, "Cannot list the saves: $e")
            Pair(emptyList<Any>(), e.toString())
        }
    }
}

/** The load-game menu: one button per save (its name and time), Back. */
class LoadGameMenuScreen(navigator: MenuNavigator, settings: ApplicationContextRepository, game: CaveDroidGame) :
    MenuScreen(navigator, settings) {
    private val viewModel = LoadGameViewModel(game, navigator.dependencies)

    override fun show() {
        Gdx.input.inputProcessor = stage
        viewModel.scope.launch { collectIntoStage(stage, viewModel) }
        viewModel.loader.value = Ready.value
        // Every show() lists the saves again, so returning to this screen refreshes them.
        viewModel.listSaves()
    }

    override fun hide() = viewModel.close()

    override fun build(state: Any?) {
        SkinBuilder(stage).buildSplashScreen({
            // Every state that is not a Pair, such as a LoadStep, gets the loading label.
            if (state is Pair<*, *>) {
                state.second?.let {
                    label(it.toString())
                    row()
                }
                // The error, if any, sits above the list. Each save becomes a button made of its
                // name, two spaces and the Date text of its timestamp, and the button loads that
                // save.
                for (save in state.first as List<*>) {
                    save as WorldSaveDataDto
                    button(save.name + "  " + Date(save.timestamp)) { viewModel.loadSave(save.name) }
                }
            } else {
                label(localized("loading"))
                row()
            }
            // Back is added in both branches, so the menu can always be left.
            button(localized("back")) { navigator.goBack() }
        })
    }

    private fun KTableWidget.button(text: String, action: () -> Unit) {
        val button = SoundButton(text, Scene2DSkin.defaultSkin)
        // The cell returned by add is kept as the button's userObject, and row() puts each button
        // on its own line.
        button.userObject = add(button)
        button.onClickWithSound(this@LoadGameMenuScreen) { action() }
        row()
    }
}
