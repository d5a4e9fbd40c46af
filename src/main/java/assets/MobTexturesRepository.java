/*
 * Gives the app graph one disposable object that carries the game context repository and the
 * shared asset repository for mob textures. Its dispose is empty because nothing is created
 * through it.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.GameContextRepository;
import app.resource.DisposableHandle;

/**
 * Built by PairFactory kind 28 (the app graph's mobTextures); holds the game context repository and
 * the shared asset repository, and loads nothing.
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
