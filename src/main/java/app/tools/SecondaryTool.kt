package app.tools

/** Empty: what ObjectFactory builds for a kind above 25 or below 0. */
class SecondaryTool
