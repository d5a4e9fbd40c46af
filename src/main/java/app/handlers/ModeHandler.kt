package app.handlers

/** What ObjectFactory kind 14 builds: holds only its kind. */
class ModeHandler(@JvmField val kind: Int)
