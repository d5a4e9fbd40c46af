package assets;

import app.assets.AssetRepository;
import app.context.repository.GameContextRepository;
import app.resource.DisposableHandle;

/**
 * The textures of the HUD.
 */
public final class UiTexturesRepository implements DisposableHandle {
    public final GameContextRepository gameContextRepository;
    public final AssetRepository assets;

    public UiTexturesRepository(GameContextRepository gameContextRepository, AssetRepository assets) {
        this.gameContextRepository = gameContextRepository;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
