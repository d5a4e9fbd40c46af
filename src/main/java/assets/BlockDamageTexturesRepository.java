package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

/**
 * The textures of the block damage stages.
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
