package app.setup

/** Empty: what ObjectFactory kind 1 builds. */
class SetupTask
