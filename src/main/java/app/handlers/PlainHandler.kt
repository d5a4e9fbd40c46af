package app.handlers

/** Empty: what ObjectFactory kind 23 builds. */
class PlainHandler
