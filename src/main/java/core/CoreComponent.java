/*
 * Wires the game's objects by hand. The constructor takes the app-wide repository providers from
 * the app graph and adds providers for the sound player, timed text, item lookup and save
 * repository. startGame replaces the game-scope providers with new ones and returns a
 * GameComponent whose session pulls everything through them, so objects come into being in the
 * order of their first get calls. loadedLayers and loadedMobs must be set before a loaded game's
 * world and mobs are first asked for.
 */
package core;

import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.di.ScreenScaler;
import app.di.ViewportConfig;
import app.entity.Player;
import app.factory.GameStateToggleHandler;
import app.factory.HitHandler;
import app.factory.ProviderFactory;
import app.codec.SaveRepository;
import app.game.di.GameComponent;
import app.game.di.ServiceFactory;
import app.graph.AppGraph;
import app.items.serializers.MobParamsDtoSerializer;
import app.inject.CachedProvider;
import app.mobs.MobsController;
import app.resource.ItemRepository;
import app.util.SpriteUtilsKt;
import app.util.TimedText;
import app.world.World;
import app.worldgen.Biome;
import app.worldgen.WorldGenerator;
import app.worldgen.WorldGeneratorConfig;

import adapter.DropWorldAdapter;

import assets.DropSoundAssetsRepository;
import assets.FontAssetsRepository;
import assets.PlayerTexturesRepository;
import assets.TextureRegionsRepository;
import assets.TouchButtonsRepository;

import audio.SoundPlayer;

import controller.DropController;

import drop.DropQueue;

import game.CaveDroidGame;

import hud.HudRenderer;

import inject.InstanceProvider;
import inject.SetProvider;

import input.TouchInputHandler;

import mapper.ContainerControllerMapper;
import mapper.DropControllerMapper;
import mapper.DropMapper;
import mapper.GameSaveInfoMapper;
import mapper.MobControllerMapper;
import mapper.ProjectileControllerMapper;

import mobs.DataMob;

import model.InventoryItem;

import player.PlayerAdapter;

import ru.evnevia.cavedroid.data.items.model.MobParamsDto;
import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

import com.badlogic.gdx.Gdx;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import render.DropsRenderer;
import render.GameRenderer;
import render.PlayerRenderer;
import render.WorldRenderer;

import session.GameSession;

import settings.LanguageSettings;

import state.CameraState;
import state.ContainerManager;
import state.PlayerManager;
import state.ProjectileManager;

import world.MobManager;

import usecase.GetItemByKeyUseCase;
import usecase.GetTextureRegionByNameUseCase;

import windows.RecipeBookWindow;

/**
 * The component that the game-scope lookups (SwitchingProvider) read: the app graph's
 * repositories, and the world, player and session of the game being played.
 */
public final class CoreComponent {
    /** The slots of a new player's inventory. */
    public static final int INVENTORY_SIZE = 36;

    public final CaveDroidGame game;
    /** The platform storage that the game was started with. */
    public final Object platformStorage;
    public final ItemRepository itemRepository;

    /**
     * The game-scope providers stay null until the first startGame, and each later call replaces
     * them.
     */
    public InstanceProvider applicationContextRepositoryProvider;
    public InstanceProvider gameContextRepositoryProvider;
    public InstanceProvider itemTexturesRepositoryProvider;
    public InstanceProvider blockTexturesRepositoryProvider;
    public InstanceProvider gameWorldProvider;
    public InstanceProvider dropSoundAssetsRepositoryProvider;
    public InstanceProvider fontAssetsRepositoryProvider;
    public InstanceProvider mobManagerProvider;
    public InstanceProvider playerTexturesRepositoryProvider;
    public InstanceProvider mobTexturesRepositoryProvider;
    public InstanceProvider resourceRegistryProvider;
    public InstanceProvider stepSoundsRepositoryProvider;
    public InstanceProvider disposableHandleProvider;
    public InstanceProvider uiTexturesRepositoryProvider;
    public InstanceProvider soundPlayerProvider;
    public InstanceProvider blockDamageTexturesRepositoryProvider;
    public InstanceProvider containerManagerProvider;
    public InstanceProvider timedTextProvider;
    public InstanceProvider projectileManagerProvider;
    public InstanceProvider playerManagerProvider;
    public InstanceProvider cameraStateProvider;
    public InstanceProvider textureRegionsRepositoryProvider;
    public InstanceProvider touchButtonsRepositoryProvider;
    public InstanceProvider mobsControllerProvider;
    public InstanceProvider dropQueueProvider;
    public InstanceProvider getItemByKeyUseCaseProvider;
    public InstanceProvider saveDataRepositoryProvider;
    public InstanceProvider dropControllerProvider;
    /** The tile grids of the save being loaded (foreground, background): the world of a loaded game. */
    public block.Block[][][] loadedLayers;
    /** The mobs of the save being loaded (WalkingMobSaveDataDto): the mobs of a loaded game. */
    public List<?> loadedMobs;

    /** The game-scope component of the game being played; null while none is. */
    public GameComponent gameComponent;

    /**
     * The app-wide providers are taken from the graph as they are, and the four built here wrap
     * lambdas, so none of their objects exists until asked for. resourceRegistryProvider and
     * disposableHandleProvider both point at the graph's root.
     */
    public CoreComponent(CaveDroidGame game, AppGraph graph, ItemRepository itemRepository) {
        this.game = game;
        this.platformStorage = game.storage;
        this.itemRepository = itemRepository;
        applicationContextRepositoryProvider = graph.appContextModule;
        gameContextRepositoryProvider = graph.gameContextModule;
        itemTexturesRepositoryProvider = graph.itemTextures;
        blockTexturesRepositoryProvider = graph.blockTextures;
        blockDamageTexturesRepositoryProvider = graph.blockDamageTextures;
        dropSoundAssetsRepositoryProvider = graph.dropSounds;
        fontAssetsRepositoryProvider = graph.fontAssets;
        uiTexturesRepositoryProvider = graph.uiTextures;
        mobTexturesRepositoryProvider = graph.mobTextures;
        playerTexturesRepositoryProvider = graph.playerTextures;
        stepSoundsRepositoryProvider = graph.stepSounds;
        touchButtonsRepositoryProvider = graph.touchButtons;
        textureRegionsRepositoryProvider = graph.textureRegions;
        resourceRegistryProvider = graph.root;
        disposableHandleProvider = graph.root;
        // The cast needs the application context repository to also be a LanguageSettings, or the
        // first request for the sound player throws ClassCastException.
        soundPlayerProvider = CachedProvider.of(() -> new SoundPlayer((LanguageSettings) applicationContextRepository()));
        timedTextProvider = CachedProvider.of(SpriteUtilsKt.timedTextFactory);
        getItemByKeyUseCaseProvider = CachedProvider.of(() -> new GetItemByKeyUseCase(itemRepository));
        saveDataRepositoryProvider = CachedProvider.of(this::createSaveRepository);
    }

    /**
     * Works only while a game is in play; with gameComponent null this throws
     * NullPointerException.
     */
    public Object getGameSession() {
        return gameComponent.getGameSession();
    }

    /** Disposes the session of the game being played, if one is: its game screen and its world with the Box2D world. */
    public void endGame() {
        // With no game running this does nothing. Clearing gameComponent afterwards keeps a
        // disposed session from being handed out again.
        if (gameComponent != null) {
            gameComponent.getGameSession().dispose();
            gameComponent = null;
        }
    }

    /**
     * Ends the game being played, then sets up the providers of a new game and its session: the
     * world, the player and the game screen, each built on first use.
     */
    public GameComponent startGame() {
        // The old session, with its physics world, is disposed before any provider is replaced.
        endGame();
        // The new providers leave every object of the previous game behind. The app-wide providers
        // from the constructor are kept, so the repositories, sound player and save repository
        // carry over.
        gameWorldProvider = CachedProvider.of(this::createWorld);
        dropQueueProvider = CachedProvider.of(DropQueue::new);
        // The mob manager, hit handler, recipe book and drop controller all share the drop queue
        // through dropQueueProvider, so every drop they queue reaches DropController.update.
        mobManagerProvider = CachedProvider.of(() -> new MobManager((DropQueue) dropQueueProvider.get(), kotlin.random.Random.Default));
        mobsControllerProvider = CachedProvider.of(this::createMobsController);
        containerManagerProvider = CachedProvider.of(ContainerManager::new);
        projectileManagerProvider = CachedProvider.of(ProjectileManager::new);
        playerManagerProvider = CachedProvider.of(PlayerManager::new);
        cameraStateProvider = CachedProvider.of(CameraState::new);
        InstanceProvider viewportConfigProvider = CachedProvider.of(ViewportConfig::new);
        // The world adapter and player adapter are passed as lambdas. The player adapter reads the
        // player and inventory from the mobs controller, so the first request for the drop
        // controller also builds the world and the mobs. The controller's constructor sets the
        // contact listener, so drop contacts are heard only after something asks for it; of the
        // code here, that is the drops renderer.
        dropControllerProvider = CachedProvider.of(new ServiceFactory(applicationContextRepositoryProvider,
                gameContextRepositoryProvider, saveDataRepositoryProvider, () -> new DropWorldAdapter((World) gameWorldProvider.get()),
                dropQueueProvider, () -> new PlayerAdapter(mobsController().player, mobsController().player.inventory),
                getItemByKeyUseCaseProvider, dropSoundAssetsRepositoryProvider, soundPlayerProvider, 0));
        // The hit handler reaches the same world, mob manager and drop queue as the rest of the
        // game through the shared providers.
        InstanceProvider inputHandlersProvider = new SetProvider(Arrays.asList(
                () -> new GameStateToggleHandler(gameContextRepository(), 0),
                () -> new GameStateToggleHandler(gameContextRepository(), 1),
                () -> new HitHandler((World) gameWorldProvider.get(), (MobManager) mobManagerProvider.get(),
                        (DropQueue) dropQueueProvider.get(), itemRepository),
                new ProviderFactory(applicationContextRepositoryProvider, mobsControllerProvider, 1),
                new ProviderFactory(applicationContextRepositoryProvider, mobsControllerProvider, 2)), Collections.emptyList());
        // viewportConfigProvider is shared by the world renderer and the game renderer's factory.
        InstanceProvider layersProvider = new SetProvider(Arrays.asList(
                () -> new WorldRenderer((World) gameWorldProvider.get(), itemRepository, (ViewportConfig) viewportConfigProvider.get()),
                () -> new DropsRenderer((DropController) dropControllerProvider.get()),
                () -> new PlayerRenderer(mobsController(), (PlayerTexturesRepository) playerTexturesRepositoryProvider.get())), Collections.emptyList());
        // The game renderer's factory and the HUD renderer share this handler, built from the
        // button map that TouchButtonsRepository reads once.
        InstanceProvider touchInputHandlerProvider = CachedProvider.of(
                () -> new TouchInputHandler(((TouchButtonsRepository) touchButtonsRepositoryProvider.get()).getButtons()));
        // The HUD's recipe book gets its own PlayerAdapter, but over the same player and inventory
        // as the drop controller's, so both work on one inventory.
        InstanceProvider rendererProvider = CachedProvider.of(new ServiceFactory(applicationContextRepositoryProvider, gameContextRepositoryProvider,
                mobsControllerProvider,
                touchInputHandlerProvider,
                () -> new ScreenScaler(applicationContextRepository()),
                viewportConfigProvider,
                inputHandlersProvider,
                layersProvider,
                () -> new HudRenderer(applicationContextRepository(), gameContextRepository(), mobsController(),
                        new GetTextureRegionByNameUseCase((TextureRegionsRepository) textureRegionsRepositoryProvider.get()),
                        (FontAssetsRepository) fontAssetsRepositoryProvider.get(), (TimedText) timedTextProvider.get(),
                        new RecipeBookWindow(itemRepository, new PlayerAdapter(mobsController().player, mobsController().player.inventory), (DropQueue) dropQueueProvider.get()),
                        (TouchInputHandler) touchInputHandlerProvider.get()),
                1));
        GameComponent component = new GameComponent();
        // Building the session pulls in the world, the mobs controller and the renderer, and
        // through them nearly every provider above.
        component.gameSessionProvider = CachedProvider.of(() -> new GameSession((World) gameWorldProvider.get(), mobsController(),
                (GameRenderer) rendererProvider.get()));
        // gameComponent is set last, so getGameSession and endGame see the new game only once all
        // its providers are in place.
        gameComponent = component;
        return component;
    }

    private ApplicationContextRepository applicationContextRepository() {
        return (ApplicationContextRepository) applicationContextRepositoryProvider.get();
    }

    private GameContextRepository gameContextRepository() {
        return (GameContextRepository) gameContextRepositoryProvider.get();
    }

    private MobsController mobsController() {
        return (MobsController) mobsControllerProvider.get();
    }

    private Object createWorld() {
        // A loaded game uses the saved layers as they stand. Otherwise a new world is generated
        // from the current time in milliseconds and every Biome.
        if (gameContextRepository().isLoadGame()) {
            return World.create(loadedLayers[0], loadedLayers[1], itemRepository);
        }
        WorldGenerator generator = new WorldGenerator(new WorldGeneratorConfig(System.currentTimeMillis(), Arrays.asList(Biome.values())), itemRepository);
        // generate must run before the foreground and background grids are read.
        generator.generate();
        return World.create(generator.getForeground(), generator.getBackground(), itemRepository);
    }

    /**
     * The player stands on the surface in the middle of the world, the mobs of json/mobs.json a
     * few blocks right of it; a loaded game has the saved mobs instead (loadedMobs), where they were.
     */
    private Object createMobsController() {
        World world = (World) gameWorldProvider.get();
        Player player = new Player();
        // Fills all INVENTORY_SIZE slots with the empty block at count 0.
        for (int i = 0; i < INVENTORY_SIZE; i++) {
            player.inventory.add(new InventoryItem(itemRepository.emptyBlock(), 0, null));
        }
        // The player spawns at column width / 2, centred in the cell by the +0.5, and lifted by
        // half its height because y grows down, so its body rests on the surface. A width of 1000
        // places it at x 500.5.
        int x = world.width / 2;
        player.spawn(x + 0.5f, world.getSurfaceHeight(x) - player.height / 2, world.physicsWorld);
        MobManager mobManager = (MobManager) mobManagerProvider.get();
        // The mob definitions are read on every call, and in a loaded game they give each saved
        // mob its parameters by name.
        List<?> mobs = (List<?>) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(MobParamsDtoSerializer.INSTANCE),
                Gdx.files.internal("json/mobs.json").readString("UTF-8"));
        if (gameContextRepository().isLoadGame()) {
            for (Object saved : loadedMobs) {
                SaveDataDto.WalkingMobSaveDataDto dto = (SaveDataDto.WalkingMobSaveDataDto) saved;
                for (Object params : mobs) {
                    // Each definition whose name equals the saved key spawns a mob, so a key with
                    // no definition is skipped. The saved health, position and velocity replace
                    // the spawn defaults.
                    if (((MobParamsDto) params).name.equals(dto.getKey())) {
                        DataMob mob = new DataMob((MobParamsDto) params, itemRepository);
                        mob.hp = dto.getHealth();
                        mob.spawn(dto.getX(), dto.getY(), world.physicsWorld);
                        mob.getBody().setLinearVelocity(dto.getVelocityX(), dto.getVelocityY());
                        mobManager.mobs.add(mob);
                    }
                }
            }
            return new MobsController(player, mobManager);
        }
        for (int i = 0; i < mobs.size(); i++) {
            DataMob mob = new DataMob((MobParamsDto) mobs.get(i), itemRepository);
            // Mob i stands at column x + 4 + 2i: with the player at column 500, the mobs stand at
            // 504, 506, 508 and so on, each resting on its own column's surface.
            int mobX = x + 4 + 2 * i;
            mob.spawn(mobX + 0.5f, world.getSurfaceHeight(mobX) - mob.height / 2, world.physicsWorld);
            mobManager.mobs.add(mob);
        }
        return new MobsController(player, mobManager);
    }

    private Object createSaveRepository() {
        GetItemByKeyUseCase getItemByKeyUseCase = (GetItemByKeyUseCase) getItemByKeyUseCaseProvider.get();
        // The drop mapper and the drop controller mapper share one item lookup. Its sound
        // repository and sound player are the same ones the live drop controller gets.
        DropControllerMapper dropControllerMapper = new DropControllerMapper();
        dropControllerMapper.dropMapper = new DropMapper(getItemByKeyUseCase);
        dropControllerMapper.getItemByKeyUseCase = getItemByKeyUseCase;
        dropControllerMapper.dropSoundAssetsRepository = (DropSoundAssetsRepository) dropSoundAssetsRepositoryProvider.get();
        dropControllerMapper.soundPlayer = (SoundPlayer) soundPlayerProvider.get();
        return new SaveRepository(itemRepository, dropControllerMapper, new ContainerControllerMapper(), new MobControllerMapper(),
                new GameSaveInfoMapper(), new ProjectileControllerMapper(), getItemByKeyUseCase);
    }
}
