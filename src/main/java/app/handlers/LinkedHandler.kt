package app.handlers

/** Empty: what ObjectFactory kind 19 builds. */
class LinkedHandler
