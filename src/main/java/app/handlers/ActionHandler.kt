package app.handlers

/** Empty: what ObjectFactory kind 11 builds. */
class ActionHandler
