package app.handlers

/** What ObjectFactory kind 12 builds: holds only its kind. */
class IndexedHandler(@JvmField val kind: Int)
