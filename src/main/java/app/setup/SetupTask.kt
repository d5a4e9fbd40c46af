package app.setup

/** A task with no dependencies, built by ObjectFactory. */
class SetupTask
