package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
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
