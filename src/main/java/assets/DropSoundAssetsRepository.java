package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.resource.DisposableHandle;

/**
 * The sounds of picked up drops.
 */
public final class DropSoundAssetsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;
    public final com.badlogic.gdx.Audio audio;

    public DropSoundAssetsRepository(ApplicationContextRepository applicationContextRepository, AssetRepository assets, com.badlogic.gdx.Audio audio) {
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
        this.audio = audio;
    }

    @Override
    public void dispose() {
    }
}
