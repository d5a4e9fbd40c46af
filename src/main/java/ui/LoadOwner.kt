package ui

import base.BaseViewModelDependencies
import kotlinx.coroutines.flow.StateFlow
import viewmodel.ViewModel

/** A view model whose [state] ui.dispatchPrimaryTask shows on its menu screen's stage. */
abstract class LoadOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val state: StateFlow<Any?>
}
