package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
import app.resource.DisposableHandle;

/**
 * The named texture regions.
 */
public final class TextureRegionsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final GameContextRepository gameContextRepository;
    public final kotlinx.serialization.json.Json json;
    public final AssetRepository assets;

    public TextureRegionsRepository(ApplicationContextRepository applicationContextRepository, GameContextRepository gameContextRepository, kotlinx.serialization.json.Json json, AssetRepository assets) {
        this.applicationContextRepository = applicationContextRepository;
        this.gameContextRepository = gameContextRepository;
        this.json = json;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
