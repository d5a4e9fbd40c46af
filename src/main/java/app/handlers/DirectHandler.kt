package app.handlers

/** Empty: what ObjectFactory kind 13 builds. */
class DirectHandler
