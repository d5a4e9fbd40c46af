package app.handlers

/** Empty: what ObjectFactory kind 21 builds. */
class NamedHandler
