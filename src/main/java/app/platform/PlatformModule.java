/*
 * Wraps the Android storage object for the dependency graph; it is set once at construction.
 */
package app.platform;

import platform.AndroidStorage;

/**
 * The platform's objects for the dependency graph.
 */
public final class PlatformModule {
    public final AndroidStorage storage;

    public PlatformModule(AndroidStorage storage) {
        this.storage = storage;
    }
}
