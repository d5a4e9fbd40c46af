package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * The textures of the items.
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
