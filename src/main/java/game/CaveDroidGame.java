package game;

import app.logging.LogLevel;
import app.logging.TaggedLogger;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import platform.AndroidStorage;

import registry.ItemRepositoryImpl;

/**
 * The game: built with the app's data directory and storage; {@code create()} sets up the parts and
 * shows the menu.
 */
public final class CaveDroidGame extends Game {
    public static final String TAG = "Game";

    public final String dataDir;
    public final AndroidStorage storage;
    public ItemRepositoryImpl itemRepository;

    public CaveDroidGame(String dataDir, AndroidStorage storage) {
        this.dataDir = dataDir;
        this.storage = storage;
    }

    @Override
    public void create() {
        TaggedLogger.root.log(LogLevel.Info, TAG, "Starting, data in " + dataDir);
        itemRepository = ItemRepositoryImpl.load(Gdx.files.internal("json/game_items.json"));
    }
}
