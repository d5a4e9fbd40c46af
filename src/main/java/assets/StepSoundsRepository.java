/*
 * Gives the app graph one disposable object that carries the game context repository, the shared
 * defaults and the shared asset repository for step sounds. Its dispose is empty because no sound
 * is created through it.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.GameContextRepository;
import app.defaults.SharedDefaults;
import app.resource.DisposableHandle;

/**
 * Built by TrioFactory kind 7 (the app graph's stepSounds); holds the game context repository, the
 * shared defaults and the shared asset repository, and loads no sound.
 */
public final class StepSoundsRepository implements DisposableHandle {
    public final GameContextRepository gameContextRepository;
    public final SharedDefaults defaults;
    public final AssetRepository assets;

    public StepSoundsRepository(GameContextRepository gameContextRepository, SharedDefaults defaults, AssetRepository assets) {
        this.gameContextRepository = gameContextRepository;
        this.defaults = defaults;
        this.assets = assets;
    }

    @Override
    public void dispose() {
    }
}
