/*
 * Keeps the injected repositories, context and platform module exactly as given. The set is
 * stored, not copied, so dispose() sees whatever the set holds at that moment.
 */
package app.resource;

import app.context.repository.ApplicationContextRepository;
import app.platform.PlatformModule;

import java.util.Set;

/**
 * The app graph's root, built by TrioFactory kind 0 when the game starts: holds the asset
 * repositories of the graph's provider set, the app's context and the platform module. Its
 * dispose() disposes each repository; nothing calls it while the game runs.
 */
public final class ResourceRegistry implements DisposableHandle {
    public final Set<DisposableHandle> resources;
    public final ApplicationContextRepository applicationContextRepository;
    public final PlatformModule platformModule;

    public ResourceRegistry(Set<DisposableHandle> resources, ApplicationContextRepository applicationContextRepository, PlatformModule platformModule) {
        this.resources = resources;
        this.applicationContextRepository = applicationContextRepository;
        this.platformModule = platformModule;
    }

    @Override
    public void dispose() {
        // Disposes in the set's iteration order. An empty set does nothing, and an exception from
        // one resource stops the loop before the rest.
        for (DisposableHandle resource : resources) {
            resource.dispose();
        }
    }
}
