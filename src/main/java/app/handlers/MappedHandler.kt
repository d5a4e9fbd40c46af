package app.handlers

/** A handler with no dependencies, built by ObjectFactory; kind picks its variant. */
class MappedHandler(@JvmField val kind: Int)
