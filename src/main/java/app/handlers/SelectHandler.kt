package app.handlers

/** What ObjectFactory kind 16 builds: holds only its kind. */
class SelectHandler(@JvmField val kind: Int)
