/*
 * Supplies view models with the coroutine context they run in, which by default is a dispatcher
 * that moves work onto the libGDX render thread.
 */
package base

import com.badlogic.gdx.Gdx
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** What every view model is built with: the dispatcher of its scope, the game's thread. */
class BaseViewModelDependencies(@JvmField val dispatcher: CoroutineContext = GameThreadDispatcher)

/** Runs coroutines on the game's (render) thread. */
object GameThreadDispatcher : CoroutineDispatcher() {
    /**
     * postRunnable runs the block on the render thread before a later frame renders, so dispatched
     * code may touch GL and game state.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) = Gdx.app.postRunnable(block)
}
