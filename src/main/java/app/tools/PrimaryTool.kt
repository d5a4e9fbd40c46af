package app.tools

/** Empty: what ObjectFactory kind 25 builds. */
class PrimaryTool
