/*
 * Converts window pixel distances into viewport units. It multiplies by the ratio of viewport size
 * to the current window size, which is read from Gdx.graphics on each call, so a resize takes
 * effect immediately. The repository must also be a LanguageSettings, because each call casts it.
 */
package app.di;

import app.context.repository.ApplicationContextRepository;

import app.settings.LanguageSettings;

import kotlin.jvm.internal.Intrinsics;

import com.badlogic.gdx.Gdx;

public final class ScreenScaler {
    public final ApplicationContextRepository contextRepository;

    public ScreenScaler(ApplicationContextRepository applicationContextRepository) {
        Intrinsics.checkNotNullParameter(applicationContextRepository, "applicationContextRepository");
        this.contextRepository = applicationContextRepository;
    }

    public final float scaleX(float x) {
        // The ratio is computed before multiplying. Example: a viewport width of 1280 over a
        // window width of 640 scales x = 100 to 200.
        return ((LanguageSettings)this.contextRepository).getViewportWidth() / Gdx.graphics.getWidth() * x;
    }

    public final float scaleY(float y) {
        return ((LanguageSettings)this.contextRepository).getViewportHeight() / Gdx.graphics.getHeight() * y;
    }
}
