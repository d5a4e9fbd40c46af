package app.extras

/** A task with no dependencies, built by ObjectFactory. */
class ExtraTask
