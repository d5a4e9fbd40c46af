/*
 * Gives the app graph one disposable object that carries the shared asset repository for block
 * textures; its dispose has nothing to free.
 */
package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * Built by SingleFactory kind 20 (the app graph's blockTextures); holds the shared asset repository
 * and loads nothing.
 */
public final class BlockTexturesRepository implements DisposableHandle {
    public final AssetRepository assets;

    public BlockTexturesRepository(AssetRepository assets) {
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
