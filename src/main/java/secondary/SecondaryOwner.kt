/*
 * Each subclass must supply its own state stream; its coroutine scope comes from ViewModel.
 */
package secondary

import base.BaseViewModelDependencies
import flow.StateStream
import viewmodel.ViewModel

/** A view model whose state ([dispatcher]) ui.collectIntoStage shows on its menu screen's stage. */
abstract class SecondaryOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val dispatcher: StateStream
}
