/*
 * Base for overlay view models; each subclass must supply a state flow.
 */
package overlay

import base.BaseViewModelDependencies
import kotlinx.coroutines.flow.StateFlow
import viewmodel.ViewModel

/** A view model of an overlay on the game screen, whose state dispatchOverlayOnStage shows. */
abstract class OverlayViewModel(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val state: StateFlow<Any?>
}
