/*
 * Maps provider ids to the roots of the dependency graph: the two context repositories it was
 * given, the platform's files, audio and graphics from Gdx, the default Json and an AssetManager.
 */
package app.config;

import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;

import kotlinx.serialization.json.Json;

/**
 * The app-wide objects that the dependency graph starts from, by provider id.
 */
public final class CoreModule {
    public final ApplicationContextRepository applicationContextRepository;
    public final GameContextRepository gameContextRepository;

    public CoreModule(ApplicationContextRepository applicationContextRepository, GameContextRepository gameContextRepository) {
        this.applicationContextRepository = applicationContextRepository;
        this.gameContextRepository = gameContextRepository;
    }

    public Object provide(int id) {
        switch (id) {
            case 22:
                return applicationContextRepository;
            case 23:
                return gameContextRepository;
            case 24:
                return Gdx.files;
            case 25:
                return Gdx.audio;
            case 26:
                return Json.Default;
            case 27:
                // Each request for 27 makes a separate AssetManager, so users share loaded assets
                // only if the result is kept and reused.
                return new AssetManager();
            default:
                // Every id outside 22 to 27 falls through to here and gets the graphics.
                return Gdx.graphics;
        }
    }
}
