package app.extras

/** Empty: what ObjectFactory kind 24 builds. */
class ExtraTask
