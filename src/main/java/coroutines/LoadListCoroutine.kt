/*
 * Emits a single LOAD_LIST step to the given flow collector.
 */
package coroutines

import kotlinx.coroutines.flow.FlowCollector

suspend fun loadList(listLoader: FlowCollector<LoadStep>) {
    listLoader.emit(LoadStep.LOAD_LIST)
}
