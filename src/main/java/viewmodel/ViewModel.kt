/*
 * Each view model owns a scope on the supplied dispatcher. SupervisorJob keeps a failing child
 * from cancelling its siblings, and close cancels them all.
 */
package viewmodel

import base.BaseViewModelDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A view model: its coroutines run in [scope] until [close]. */
open class ViewModel(dependencies: BaseViewModelDependencies) {
    @JvmField
    val scope = CoroutineScope(SupervisorJob() + dependencies.dispatcher)

    fun close() = scope.cancel()
}
