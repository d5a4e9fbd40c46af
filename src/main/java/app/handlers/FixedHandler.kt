package app.handlers

/** Empty: what ObjectFactory kind 15 builds. */
class FixedHandler
