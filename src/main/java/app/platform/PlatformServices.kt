package app.platform

/** The platform's services. */
class PlatformServices
