package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * The textures of the blocks.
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
