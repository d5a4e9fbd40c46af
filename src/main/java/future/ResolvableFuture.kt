package future

/** A future, as the atomic helper in AbstractDecoder takes it. */
abstract class ResolvableFuture
