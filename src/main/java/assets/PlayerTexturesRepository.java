/*
 * Keeps one player sprite for the player renderer. It is built from the shared repository's
 * texture when getSprite is first called and returned unchanged after that.
 */
package assets;

import app.assets.AssetRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Built by BindingFactory (the app graph's playerTextures): the player's sprite, from the "player"
 * texture of the shared asset repository, loaded on first use and flipped for the y-down camera.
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
            // The flip is done only once, at creation, because flipping on every call would undo
            // it.
            sprite.flip(false, true);
        }
        return sprite;
    }

    @Override
    public void dispose() {
    }
}
