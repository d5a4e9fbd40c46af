package future

/** A thread waiting on a ResolvableFuture. */
abstract class FutureWaiter
