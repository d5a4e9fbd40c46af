package core;

import app.context.repository.ApplicationContextRepository;
import app.context.repository.GameContextRepository;
import app.di.ScreenScaler;
import app.di.ViewportConfig;
import app.entity.Player;
import app.factory.GameStateToggleHandler;
import app.factory.ProviderFactory;
import app.graph.AppGraph;
import app.inject.CachedProvider;
import app.mobs.MobsController;
import app.resource.ItemRepository;
import app.util.SpriteUtilsKt;
import app.util.TimedText;
import app.world.World;
import app.worldgen.Biome;
import app.worldgen.WorldGenerator;
import app.worldgen.WorldGeneratorConfig;

import assets.FontAssetsRepository;
import assets.PlayerTexturesRepository;
import assets.TextureRegionsRepository;
import assets.TouchButtonsRepository;

import audio.SoundPlayer;

import drop.DropQueue;

import game.CaveDroidGame;

import hud.HudRenderer;

import inject.InstanceProvider;
import inject.SetProvider;

import input.TouchInputHandler;

import java.util.Arrays;
import java.util.Collections;

import render.GameRenderer;
import render.PlayerRenderer;
import render.WorldRenderer;

import session.GameSession;

import state.CameraState;
import state.ContainerManager;
import state.PlayerManager;
import state.ProjectileManager;

import world.MobManager;

import usecase.GetTextureRegionByNameUseCase;

/**
 * The component that the game-scope lookups (SwitchingProvider) read: the app graph's
 * repositories, and the world, player and session of the game being played.
 */
public final class CoreComponent {
    public final CaveDroidGame game;
    /** The platform storage that the game was started with. */
    public final Object boundInstance;
    public final ItemRepository itemRepository;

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
    /** The session of the game being played; null before the first game. */
    public InstanceProvider gameSessionProvider;

    public CoreComponent(CaveDroidGame game, AppGraph graph, ItemRepository itemRepository) {
        this.game = game;
        this.boundInstance = game.storage;
        this.itemRepository = itemRepository;
        applicationContextRepositoryProvider = graph.module22;
        gameContextRepositoryProvider = graph.module23;
        itemTexturesRepositoryProvider = graph.single23;
        blockTexturesRepositoryProvider = graph.single20;
        blockDamageTexturesRepositoryProvider = graph.single21;
        dropSoundAssetsRepositoryProvider = graph.triple3;
        fontAssetsRepositoryProvider = graph.pair29;
        uiTexturesRepositoryProvider = graph.pair27;
        mobTexturesRepositoryProvider = graph.pair28;
        playerTexturesRepositoryProvider = graph.binding0;
        stepSoundsRepositoryProvider = graph.trio7;
        touchButtonsRepositoryProvider = graph.trio5;
        textureRegionsRepositoryProvider = graph.quad3;
        resourceRegistryProvider = graph.root;
        disposableHandleProvider = graph.root;
        soundPlayerProvider = CachedProvider.of(() -> new SoundPlayer());
        timedTextProvider = CachedProvider.of(SpriteUtilsKt.initialSize9);
    }

    public Object getGameSession() {
        return gameSessionProvider.get();
    }

    /**
     * Sets up the providers of a new game and its session: the world, the player and the game
     * screen, each built on first use.
     */
    public void startGame() {
        gameWorldProvider = CachedProvider.of(this::createWorld);
        mobsControllerProvider = CachedProvider.of(this::createMobsController);
        dropQueueProvider = CachedProvider.of(DropQueue::new);
        mobManagerProvider = CachedProvider.of(() -> new MobManager((DropQueue) dropQueueProvider.get(), kotlin.random.Random.Default));
        containerManagerProvider = CachedProvider.of(ContainerManager::new);
        projectileManagerProvider = CachedProvider.of(ProjectileManager::new);
        playerManagerProvider = CachedProvider.of(PlayerManager::new);
        cameraStateProvider = CachedProvider.of(CameraState::new);
        InstanceProvider viewportConfigProvider = CachedProvider.of(ViewportConfig::new);
        InstanceProvider inputHandlersProvider = new SetProvider(Arrays.asList(
                () -> new GameStateToggleHandler(gameContextRepository(), 0),
                () -> new GameStateToggleHandler(gameContextRepository(), 1),
                new ProviderFactory(applicationContextRepositoryProvider, mobsControllerProvider, 1),
                new ProviderFactory(applicationContextRepositoryProvider, mobsControllerProvider, 2)), Collections.emptyList());
        InstanceProvider layersProvider = new SetProvider(Arrays.asList(
                () -> new WorldRenderer((World) gameWorldProvider.get(), itemRepository, (ViewportConfig) viewportConfigProvider.get()),
                () -> new PlayerRenderer(mobsController(), (PlayerTexturesRepository) playerTexturesRepositoryProvider.get())), Collections.emptyList());
        InstanceProvider rendererProvider = CachedProvider.of(() -> new GameRenderer(applicationContextRepository(), gameContextRepository(),
                mobsController(),
                new TouchInputHandler(((TouchButtonsRepository) touchButtonsRepositoryProvider.get()).getButtons()),
                new ScreenScaler(applicationContextRepository()),
                (ViewportConfig) viewportConfigProvider.get(),
                (java.util.Set) inputHandlersProvider.get(),
                (java.util.Set) layersProvider.get(),
                new HudRenderer(gameContextRepository(), mobsController(),
                        new GetTextureRegionByNameUseCase((TextureRegionsRepository) textureRegionsRepositoryProvider.get()),
                        (FontAssetsRepository) fontAssetsRepositoryProvider.get(), (TimedText) timedTextProvider.get())));
        gameSessionProvider = CachedProvider.of(() -> new GameSession((World) gameWorldProvider.get(), mobsController(),
                (GameRenderer) rendererProvider.get()));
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
        WorldGenerator generator = new WorldGenerator(new WorldGeneratorConfig(System.currentTimeMillis(), Arrays.asList(Biome.values())), itemRepository);
        generator.generate();
        return World.create(generator.getForeground(), generator.getBackground(), itemRepository);
    }

    /**
     * The player stands on the surface in the middle of the world.
     */
    private Object createMobsController() {
        World world = (World) gameWorldProvider.get();
        Player player = new Player();
        int x = world.width / 2;
        player.spawn(x + 0.5f, world.getSurfaceHeight(x) - player.height / 2, world.physicsWorld);
        return new MobsController(player);
    }
}
