/*
 * Turns each state that a view model emits into a freshly built menu.
 */
package flows

import app.language.MenuStage
import com.badlogic.gdx.scenes.scene2d.Stage
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a view model's state into the stage: each new state rebuilds the stage's menu screen.
 * The kind names the view model (2 main menu, 6 settings menu, ...).
 */
class StageStateCollector(val stage: Stage, val owner: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The stage must be a MenuStage. Clearing it first removes the previous state's actors, so
        // the builds do not pile up.
        stage.clear()
        (stage as MenuStage).screen.build(value)
    }
}
