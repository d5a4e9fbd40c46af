package app.screens

/** A task with no dependencies, built by ObjectFactory. */
class ScreenTask
