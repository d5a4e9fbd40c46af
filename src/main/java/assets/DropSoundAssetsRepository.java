/*
 * Owns the single drop Sound. getDropSound creates it from the internal file on the first call and
 * returns that same instance afterwards, and dispose frees its native audio.
 */
package assets;

import app.assets.AssetRepository;
import app.context.repository.ApplicationContextRepository;
import app.resource.DisposableHandle;

import com.badlogic.gdx.audio.Sound;

/**
 * The sound of a picked-up drop, sounds/drop.wav, loaded through the audio on first use; dispose
 * releases it. The app graph's TrioFactory kind 3 makes it.
 */
public final class DropSoundAssetsRepository implements DisposableHandle {
    public final ApplicationContextRepository applicationContextRepository;
    public final AssetRepository assets;
    public final com.badlogic.gdx.Audio audio;
    private Sound dropSound;

    public DropSoundAssetsRepository(ApplicationContextRepository applicationContextRepository, AssetRepository assets, com.badlogic.gdx.Audio audio) {
        this.applicationContextRepository = applicationContextRepository;
        this.assets = assets;
        this.audio = audio;
    }

    public Sound getDropSound() {
        // The file is read only when a drop is first picked up; until then the field stays null.
        if (dropSound == null) {
            dropSound = audio.newSound(assets.files.internal("sounds/drop.wav"));
        }
        return dropSound;
    }

    @Override
    public void dispose() {
        // The field is null when getDropSound was never called, and then there is nothing to free.
        if (dropSound != null) {
            dropSound.dispose();
        }
    }
}
