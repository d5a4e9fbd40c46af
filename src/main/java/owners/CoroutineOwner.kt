package owners

import base.BaseViewModelDependencies
import kotlinx.coroutines.flow.StateFlow
import viewmodel.ViewModel

/** A view model whose [state] ui.dispatchQuaternaryTask shows on its menu screen's stage. */
abstract class CoroutineOwner(dependencies: BaseViewModelDependencies) : ViewModel(dependencies) {
    abstract val state: StateFlow<Any?>
}
