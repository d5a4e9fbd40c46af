package app.handlers

/** A handler with no dependencies, built by ObjectFactory. */
class InputHandler
