package tasks

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T) = kotlinx.coroutines.withContext(context, block)
