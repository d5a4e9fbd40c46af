package secondary

import base.BaseViewModelDependencies
import kotlinx.coroutines.flow.StateFlow
import viewmodel.ViewModel

/** A view model whose [state] ui.dispatchSecondaryTask shows on its menu screen's stage. */
abstract class SecondaryOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val state: StateFlow<Any?>
}
