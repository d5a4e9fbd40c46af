package app.di

/** The object that ObjectFactory kind 0 builds. */
class DefaultInstance
