package app.resource;

import app.context.repository.ApplicationContextRepository;
import app.platform.PlatformModule;

import java.util.Set;

/**
 * Holds the app's disposable resources and releases them together.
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
        for (DisposableHandle resource : resources) {
            resource.dispose();
        }
    }
}
