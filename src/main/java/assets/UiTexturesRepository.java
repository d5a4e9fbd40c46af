package assets;

import app.assets.AssetRepository;
import app.context.repository.GameContextRepository;
import app.resource.DisposableHandle;

/**
 * Built by PairFactory kind 27 (the app graph's uiTextures); holds the game context repository and
 * the shared asset repository, and loads nothing.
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
