package app.platform

/** Empty: the platform services that MenuActionHandler kinds 0 and 1 hold. */
class PlatformServices
