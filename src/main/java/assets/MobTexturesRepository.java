package assets;

import app.assets.AssetRepository;
import app.context.repository.GameContextRepository;
import app.resource.DisposableHandle;

/**
 * The textures of the mobs.
 */
public final class MobTexturesRepository implements DisposableHandle {
    public final GameContextRepository gameContextRepository;
    public final AssetRepository assets;

    public MobTexturesRepository(GameContextRepository gameContextRepository, AssetRepository assets) {
        this.gameContextRepository = gameContextRepository;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
