/*
 * Starts the game in create(). It loads the item definitions, sets up the settings with half the
 * window size, builds the dependency graph and the core component, installs the menu skin and
 * starts the menu navigator. The order matters: the graph modules need the settings and the game
 * context, and the component needs the graph and the items. startNewGame and showLoadGames use
 * fields that only create() sets, so they must not be called before it.
 */
package game;

import app.config.CoreModule;
import app.context.repository.GameContextRepository;
import app.core.SwitchedTask;
import app.graph.AppGraph;
import app.language.MenuNavigator;
import app.logging.LogLevel;
import app.logging.TaggedLogger;
import app.menu.MenuSkinKt;
import app.platform.PlatformModule;
import app.state.ContextStateHolder;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;

import context.ApplicationContextRepositoryImpl;

import core.CoreComponent;

import ktx.scene2d.Scene2DSkin;

import platform.AndroidStorage;

import registry.ItemRepositoryImpl;

import session.GameSession;

/**
 * The game: built with the app's data directory and storage; {@code create()} sets up the parts and
 * shows the menu.
 */
public final class CaveDroidGame extends Game {
    public static final String TAG = "Game";

    public final String dataDir;
    public final AndroidStorage storage;
    public ItemRepositoryImpl itemRepository;
    public ApplicationContextRepositoryImpl settings;
    public MenuNavigator navigator;
    public GameContextRepository gameContextRepository;
    public CoreComponent component;

    public CaveDroidGame(String dataDir, AndroidStorage storage) {
        this.dataDir = dataDir;
        this.storage = storage;
    }

    @Override
    public void create() {
        TaggedLogger.root.log(LogLevel.Info, TAG, "Starting, data in " + dataDir);
        itemRepository = ItemRepositoryImpl.load(Gdx.files.internal("json/game_items.json"));
        settings = new ApplicationContextRepositoryImpl(dataDir, storage, true);
        // The viewport is half the window in each direction: a 1920 by 1080 window gives 960 by
        // 540.
        settings.setHalfWidth(Gdx.graphics.getWidth() / 2f);
        settings.setHalfHeight(Gdx.graphics.getHeight() / 2f);
        gameContextRepository = new GameContextRepository(new ContextStateHolder());
        // The switched task needs the core module as its first part and the platform module as its
        // second before it can build the graph.
        SwitchedTask graphBuilder = new SwitchedTask();
        graphBuilder.setFirst(new CoreModule(settings, gameContextRepository));
        graphBuilder.setSecond(new PlatformModule(storage));
        AppGraph graph = graphBuilder.createComponents();
        graph.root.get();
        component = new CoreComponent(this, graph, itemRepository);
        // The default skin is set before the navigator starts, because button clicks read
        // Scene2DSkin.defaultSkin for their sound.
        Scene2DSkin.INSTANCE.setDefaultSkin(MenuSkinKt.createMenuSkin());
        navigator = new MenuNavigator(this, settings);
        navigator.start();
    }

    /** Builds a new world and its session, and shows the game screen. */
    public void startNewGame() {
        TaggedLogger.root.log(LogLevel.Info, TAG, "New game");
        // Marks the context as not loading a save, with no save given, before the session starts.
        gameContextRepository.setLoadGame(false, null);
        component.startGame();
        GameSession session = (GameSession) component.getGameSession();
        // Set before the screen is shown, so a pause from the very first frame already reaches the
        // navigator.
        session.renderer.setOnPause(() -> navigator.pause(session.renderer));
        setScreen(session.renderer);
    }

    public void showLoadGames() {
        TaggedLogger.root.log(LogLevel.Info, TAG, "Load game");
        navigator.open(app.language.Menu.LOAD);
    }
}
