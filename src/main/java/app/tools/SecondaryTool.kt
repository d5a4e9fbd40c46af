package app.tools

/** A tool with no dependencies, built by ObjectFactory. */
class SecondaryTool
