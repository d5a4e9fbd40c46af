package future

/** A thread waiting on a ResolvableFuture (no job uses it). */
abstract class FutureWaiter
