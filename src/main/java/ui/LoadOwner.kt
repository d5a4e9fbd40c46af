/*
 * Each subclass supplies its own state stream. The loader flow starts at null and is created per
 * instance, so each view model's loads wait on their own flow.
 */
package ui

import base.BaseViewModelDependencies
import flow.StateStream
import kotlinx.coroutines.flow.MutableStateFlow
import viewmodel.ViewModel

/** A view model whose state ([dispatcher]) ui.collectIntoStage shows on its menu screen's stage. */
abstract class LoadOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val dispatcher: StateStream

    /** Holds [Ready.value] once the screen shows the state: the delayed loads wait for it. */
    val loader = MutableStateFlow<Any?>(null)
}
