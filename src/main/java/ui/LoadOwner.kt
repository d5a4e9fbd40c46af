package ui

import base.BaseViewModelDependencies
import flow.StateStream
import viewmodel.ViewModel

/** A view model whose state ([dispatcher]) ui.dispatchPrimaryTask shows on its menu screen's stage. */
abstract class LoadOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val dispatcher: StateStream
}
