package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
import app.resource.DisposableHandle;

/**
 * The touch buttons' layout.
 */
public final class TouchButtonsRepository implements DisposableHandle {
    public final kotlinx.serialization.json.Json json;
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;

    public TouchButtonsRepository(kotlinx.serialization.json.Json json, ApplicationContextRepository applicationContextRepository, AssetRepository assets) {
        this.json = json;
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
