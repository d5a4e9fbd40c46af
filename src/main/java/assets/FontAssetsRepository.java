/*
 * Builds the game's bitmap font from a TrueType file with libGDX's FreeType extension. createFont
 * makes a new font on every call, while getFont keeps one y-flipped font for the HUD, made the
 * first time it is asked for. CHARACTERS fixes which glyphs are drawn into the font's texture.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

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

    /** The characters of both string bundles: libGDX's default ones and the Cyrillic letters. */
    public static final String CHARACTERS = FreeTypeFontGenerator.DEFAULT_CHARS
            + "АБВГДЕЁЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯабвгдеёжзийклмнопрстуфхцчшщъыьэюя";

    /**
     * DejaVu Sans (fonts/DejaVuSans.ttf) at the size of libGDX's own font, with {@link #CHARACTERS},
     * flipped for a y-down camera when {@code flip} is set.
     */
    public static BitmapFont createFont(boolean flip) {
        // The generator holds the parsed face only while glyphs are rendered, and it is disposed
        // right after; the BitmapFont it returns keeps its own texture pages.
        FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/DejaVuSans.ttf"));
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 15;
        parameter.flip = flip;
        // Only these glyphs are rendered, so a character outside this set has no glyph in the
        // font.
        parameter.characters = CHARACTERS;
        // Smooth where a label is drawn smaller than its size (the touch buttons' names).
        parameter.minFilter = Texture.TextureFilter.Linear;
        BitmapFont font = generator.generateFont(parameter);
        generator.dispose();
        return font;
    }

    private BitmapFont font;

    /**
     * The HUD's font, flipped for the y-down HUD camera.
     */
    public BitmapFont getFont() {
        if (font == null) {
            // Every createFont call builds a new font, so caching it here keeps the HUD on a
            // single instance.
            font = createFont(true);
        }
        return font;
    }

    @Override
    public void dispose() {
    }
}
