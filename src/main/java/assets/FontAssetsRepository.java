package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The fonts.
 */
public final class FontAssetsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;

    public FontAssetsRepository(ApplicationContextRepository applicationContextRepository, AssetRepository assets) {
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
    }

    private BitmapFont font;

    /**
     * libGDX's own font, flipped for the y-down HUD camera.
     */
    public BitmapFont getFont() {
        if (font == null) {
            font = new BitmapFont(true);
        }
        return font;
    }

    @Override
    public void dispose() {
    }
}
