package future

/** A listener of a ResolvableFuture (no job uses it). */
abstract class FutureListener
