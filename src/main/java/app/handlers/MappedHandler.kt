package app.handlers

/** What ObjectFactory kind 20 builds: holds only its kind. */
class MappedHandler(@JvmField val kind: Int)
