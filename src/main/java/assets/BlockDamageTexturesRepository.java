/*
 * Gives the app graph one disposable object that carries the shared asset repository for block
 * damage textures; its dispose has nothing to free.
 */
package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * Built by SingleFactory kind 21 (the app graph's blockDamageTextures); holds the shared asset repository
 * and loads nothing.
 */
public final class BlockDamageTexturesRepository implements DisposableHandle {
    public final AssetRepository assets;

    public BlockDamageTexturesRepository(AssetRepository assets) {
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
