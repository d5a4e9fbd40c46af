/*
 * Looks up texture regions by name for the HUD's region use case. Each answer is cached in a map,
 * so a name's file is checked, and its texture fetched, only once.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.HashMap;
import java.util.Map;

/**
 * The named texture regions.
 */
public final class TextureRegionsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final GameContextRepository gameContextRepository;
    public final kotlinx.serialization.json.Json json;
    public final AssetRepository assets;

    public TextureRegionsRepository(ApplicationContextRepository applicationContextRepository, GameContextRepository gameContextRepository, kotlinx.serialization.json.Json json, AssetRepository assets) {
        this.applicationContextRepository = applicationContextRepository;
        this.gameContextRepository = gameContextRepository;
        this.json = json;
        this.assets = assets;
    }

    private final Map<String, TextureRegion> regions = new HashMap<>();

    /**
     * Each region is a whole texture of the same name; null when the assets have none.
     */
    public TextureRegion getRegion(String name) {
        // containsKey is used here, not a null check, because a missing texture is cached as null.
        // A plain get could not tell a missing name from one never asked for, and every lookup
        // would test the file again.
        if (!regions.containsKey(name)) {
            // A name maps to textures/<name>.png, and getTexture is asked only when that file
            // exists.
            regions.put(name, assets.files.internal("textures/" + name + ".png").exists() ? new TextureRegion(assets.getTexture(name)) : null);
        }
        return regions.get(name);
    }

    @Override
    public void dispose() {
    }
}
