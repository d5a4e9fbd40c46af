package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * The textures of the player.
 */
public final class PlayerTexturesRepository implements DisposableHandle {
    public final AssetRepository assets;

    public PlayerTexturesRepository(AssetRepository assets) {
        this.assets = assets;
    }

    private Sprite sprite;

    public Sprite getSprite() {
        if (sprite == null) {
            sprite = new Sprite(assets.getTexture("player"));
            sprite.flip(false, true);
        }
        return sprite;
    }

    @Override
    public void dispose() {
    }
}
