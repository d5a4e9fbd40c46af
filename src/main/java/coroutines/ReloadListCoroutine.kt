/*
 * Emits the same single LOAD_LIST step as the initial list load.
 */
package coroutines

import kotlinx.coroutines.flow.FlowCollector

suspend fun reloadList(listLoader: FlowCollector<LoadStep>) {
    listLoader.emit(LoadStep.LOAD_LIST)
}
