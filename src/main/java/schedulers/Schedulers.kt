package schedulers

import kotlinx.coroutines.Dispatchers

/** The dispatchers the delayed loads run their bodies on. */
object Schedulers {
    val io = Dispatchers.IO
}
