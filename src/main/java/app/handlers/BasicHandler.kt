package app.handlers

/** Empty: what ObjectFactory kind 18 builds. */
class BasicHandler
