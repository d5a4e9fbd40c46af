package future

/** A future whose fields AbstractDecoder's atomic helper sets (no job uses it). */
abstract class ResolvableFuture
