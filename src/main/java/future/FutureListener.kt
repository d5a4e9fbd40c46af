package future

/** A listener of a ResolvableFuture. */
abstract class FutureListener
