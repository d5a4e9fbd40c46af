package app.handlers

/** A handler with no dependencies, built by ObjectFactory; kind picks its variant. */
class OptionHandler(@JvmField val kind: Int)
