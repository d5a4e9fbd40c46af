/*
 * Hands out textures by short name through one AssetManager, loading each file synchronously on
 * its first request; later requests reuse the loaded texture.
 */
package app.assets;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;

/**
 * Loads the textures that the asset repositories share, once each, from the assets folder.
 */
public final class AssetRepository {
    public final Files files;
    public final Graphics graphics;
    public final AssetManager assetManager;

    public AssetRepository(Files files, Graphics graphics, AssetManager assetManager) {
        this.files = files;
        this.graphics = graphics;
        this.assetManager = assetManager;
    }

    public Texture getTexture(String name) {
        String path = "textures/" + name + ".png";
        // For "stone" the path is "textures/stone.png"; finishLoadingAsset blocks until that one
        // asset is ready, so the get() below never sees it half-loaded.
        if (!assetManager.isLoaded(path)) {
            assetManager.load(path, Texture.class);
            assetManager.finishLoadingAsset(path);
        }
        return assetManager.get(path, Texture.class);
    }
}
