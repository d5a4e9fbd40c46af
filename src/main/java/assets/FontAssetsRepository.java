package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
import app.resource.DisposableHandle;

/**
 * The fonts.
 */
public final class FontAssetsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;

    public FontAssetsRepository(ApplicationContextRepository applicationContextRepository, AssetRepository assets) {
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
