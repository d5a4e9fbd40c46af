package app.handlers

/** What ObjectFactory kind 22 builds: holds only its kind. */
class OptionHandler(@JvmField val kind: Int)
