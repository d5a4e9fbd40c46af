package app.handlers

/** Empty: what ObjectFactory kind 17 builds. */
class InputHandler
