package app.screens

/** Empty: what ObjectFactory kind 2 builds. */
class ScreenTask
