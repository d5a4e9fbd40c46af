/*
 * Gives the app graph one disposable object that carries the shared asset repository for item
 * textures; dispose frees nothing, as each item handles its own sprite.
 */
package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * Built by SingleFactory kind 23 (the app graph's itemTextures); holds the shared asset repository
 * and loads nothing (each item loads its own sprite).
 */
public final class ItemTexturesRepository implements DisposableHandle {
    public final AssetRepository assets;

    public ItemTexturesRepository(AssetRepository assets) {
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
