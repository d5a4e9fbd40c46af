/*
 * Base for menu view models; each subclass must supply a StateStream as its dispatcher.
 */
package owners

import base.BaseViewModelDependencies
import flow.StateStream
import viewmodel.ViewModel

/** A view model whose state ([dispatcher]) ui.collectIntoStage shows on its menu screen's stage. */
abstract class CoroutineOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val dispatcher: StateStream
}
