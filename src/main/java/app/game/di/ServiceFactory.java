/*
 * Builds one of three game objects on demand, chosen by switchId: a DropController for 0, a
 * GameRenderer for 1, or a GameSaveMapper for any other id. Two constructors fill nine positional
 * provider fields. Every get() call fetches all nine providers, casts them to the chosen branch's
 * types and constructs a new object, caching nothing. The fields are named for the drop-controller
 * branch, and the other branches cast the same fields to different types, so callers must pass
 * providers in the order the intended branch reads them. When a saved game is loaded, the
 * drop-controller branch rebuilds its drops from the save's protobuf file.
 */
package app.game.di;

import adapter.DropWorldAdapter;

import app.codec.SaveRepository;
import app.di.ScreenScaler;
import app.di.ViewportConfig;
import app.resource.DisposableHandle;
import app.save.GameSaves;
import app.util.TimedText;

import assets.BlockDamageTexturesRepository;
import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import kotlin.collections.CollectionsKt;

import kotlinx.serialization.protobuf.ProtoBuf;

import com.badlogic.gdx.Gdx;

import context.ApplicationContextRepositoryImpl;
import app.context.repository.GameContextRepository;

import controller.DropController;

import app.context.repository.ApplicationContextRepository;

import drops.DropBody;

import hud.HudRenderer;

import inject.InstanceFactory;
import inject.InstanceProvider;
import inject.SetProvider;

import input.TouchInputHandler;

import app.items.EmptyItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import mapper.ChunkMapper;
import mapper.ContainerMapper;
import mapper.DropControllerMapper;
import mapper.DropMapper;
import mapper.GameSaveMapper;
import mapper.InventoryMapper;

import app.mobs.MobsController;

import model.InventoryItem;

import player.PlayerAdapter;

import drop.DropQueue;

import render.GameRenderer;

import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

import save.SaveDataRepository;

import usecase.GetBlockByKeyUseCase;
import usecase.GetItemByKeyUseCase;

/**
 * Implementing InstanceFactory makes get() the whole contract. Every field is final, so an
 * instance never changes after construction.
 */
public final class ServiceFactory implements InstanceFactory {

  /**
   * A value of 0 selects the DropController branch and 1 the GameRenderer branch. Every other
   * value, including negatives, falls to the GameSaveMapper branch.
   */
  public final int switchId;

  /**
   * A positional slot whose type depends on the branch: ApplicationContextRepository in branch 0,
   * ApplicationContextRepository again in branch 1, and ChunkMapper in the default branch.
   */
  public final InstanceProvider applicationContextProvider;

  public final InstanceProvider gameContextProvider;

  public final InstanceProvider saveDataProvider;

  public final InstanceProvider dropWorldAdapterProvider;

  public final InstanceProvider dropQueueProvider;

  public final InstanceProvider playerAdapterProvider;

  public final InstanceProvider getItemByKeyUseCaseProvider;

  /**
   * Holds the SoundPlayer in branch 0, a HudRenderer in branch 1, and a SoundPlayer again in the
   * default branch.
   */
  public final InstanceProvider soundPlayerProvider;

  /**
   * Holds the sound assets in branch 0. In branch 1 it must be a SetProvider because it is cast to
   * one. In the default branch it holds the block damage textures.
   */
  public final InstanceProvider dropSoundAssetsProvider;

  /**
   * The parameter names do not match the fields they fill, so go by position. The eighth argument
   * is stored in dropSoundAssetsProvider and the ninth in soundPlayerProvider, the reverse of the
   * other constructor. The same argument list therefore produces different wiring depending on
   * which constructor is used.
   */
  public ServiceFactory(final InstanceProvider DropControllerServiceProvider,
      final InstanceProvider ScreenSizeProviderProvider, final InstanceProvider DropsServiceProvider,
      final InstanceProvider ViewportRendererProvider, final InstanceProvider DropManagerServiceProvider,
      final InstanceProvider PlayerProviderProvider, final InstanceProvider ImpactServiceProvider,
      final InstanceProvider DropModelFactoryProvider, final InstanceProvider DropRendererProvider,
      final int switchId) {
    this.switchId = switchId;
    this.applicationContextProvider = DropControllerServiceProvider;
    this.gameContextProvider = ScreenSizeProviderProvider;
    this.saveDataProvider = DropsServiceProvider;
    this.dropWorldAdapterProvider = ViewportRendererProvider;
    this.dropQueueProvider = DropManagerServiceProvider;
    this.playerAdapterProvider = PlayerProviderProvider;
    this.getItemByKeyUseCaseProvider = ImpactServiceProvider;
    this.dropSoundAssetsProvider = DropModelFactoryProvider;
    this.soundPlayerProvider = DropRendererProvider;
  }

  /**
   * Fixes switchId at 2, so get() always takes the GameSaveMapper branch. The eighth argument
   * fills soundPlayerProvider, which is read as a SoundPlayer there, and the ninth fills
   * dropSoundAssetsProvider, which is read as a BlockDamageTexturesRepository.
   */
  public ServiceFactory(InstanceProvider ControllerProvider, InstanceProvider GearProviderProvider,
      InstanceProvider InputStateProviderProvider, InstanceProvider StageRenderingServiceProvider,
      InstanceProvider GraphicsProvider, InstanceProvider SimulationProvider,
      InstanceProvider CharacterRepositoryProvider, InstanceProvider DefaultBodyComponentProvider,
      InstanceProvider DiagnosticsProviderProvider) {
    this.switchId = 2;
    this.applicationContextProvider = ControllerProvider;
    this.gameContextProvider = GearProviderProvider;
    this.saveDataProvider = InputStateProviderProvider;
    this.dropWorldAdapterProvider = StageRenderingServiceProvider;
    this.dropQueueProvider = GraphicsProvider;
    this.playerAdapterProvider = SimulationProvider;
    this.getItemByKeyUseCaseProvider = CharacterRepositoryProvider;
    this.soundPlayerProvider = DefaultBodyComponentProvider;
    this.dropSoundAssetsProvider = DiagnosticsProviderProvider;
  }

  @Override
  public final Object get() {
    // Every branch calls get() on all nine providers before building anything. Whichever branch is
    // chosen, a null field throws NullPointerException and a provider yielding the wrong type
    // throws ClassCastException.
    switch (switchId) {
      case 0: {
        // All dependencies are fetched before the load check, so a new game still resolves every
        // provider even though the load path ignores some of them.
        ApplicationContextRepository applicationContextRepository =
            (ApplicationContextRepository) applicationContextProvider.get();
        GameContextRepository gameContextRepository = (GameContextRepository) gameContextProvider.get();
        SaveDataRepository saveDataRepository = (SaveDataRepository) saveDataProvider.get();
        DropWorldAdapter dropWorldAdapter = (DropWorldAdapter) dropWorldAdapterProvider.get();
        DropQueue dropQueue = (DropQueue) dropQueueProvider.get();
        PlayerAdapter playerAdapter = (PlayerAdapter) playerAdapterProvider.get();
        GetItemByKeyUseCase getItemByKeyUseCase = (GetItemByKeyUseCase) getItemByKeyUseCaseProvider.get();
        DropSoundAssetsRepository dropSoundAssets =
            (DropSoundAssetsRepository) dropSoundAssetsProvider.get();
        SoundPlayer soundPlayer = (SoundPlayer) soundPlayerProvider.get();

        DropController instance;
        // A loaded game restores its drops from the save folder
        if (gameContextRepository.isLoadGame()) {
          // The application repository must be an ApplicationContextRepositoryImpl and the save
          // repository a SaveRepository; any other implementation fails these casts.
          String gameFolder =
              ((ApplicationContextRepositoryImpl) applicationContextRepository).getGameDataFolder();
          String saveFileName = gameContextRepository.getSaveGameDirectory();
          SaveRepository saveRepository = (SaveRepository) saveDataRepository;
          String savePath = SaveRepository.buildSavePath(gameFolder, saveFileName);
          // Reads drop.dat inside the built save path as an absolute file. A missing or unreadable
          // file makes libGDX throw instead of falling back to a new game.
          byte[] body = Gdx.files.absolute(savePath + "/drop.dat").readBytes();
          SaveDataDto.DropControllerSaveDataDto saveDataDto =
              (SaveDataDto.DropControllerSaveDataDto) ProtoBuf.Default.decodeFromByteArray(
                      SaveDataDto.DropControllerSaveDataDto.Companion.serializer(),
              body
                  );
          DropControllerMapper dropControllerMapper = saveRepository.dropControllerMapper;
          // The whole record's version is checked against GameSaves.VERSION before any drop is
          // rebuilt, and each drop is checked again inside the loop.
          saveDataDto.verifyVersion(GameSaves.VERSION);

          Iterable drops = saveDataDto.getDrops();
          // Presizes the list with the drop count when drops is a collection, and otherwise with
          // 10.
          Collection<DropBody> destination = new ArrayList<DropBody>(CollectionsKt.collectionSizeOrDefault(
                      drops, 10));
          for (SaveDataDto.DropSaveDataDto it : (Iterable<SaveDataDto.DropSaveDataDto>) drops) {
            DropMapper dropMapper = dropControllerMapper.dropMapper;
            it.verifyVersion(GameSaves.VERSION);
            SaveDataDto.InventoryItemSaveDataDto saved = it.getItem();
            // Each item is looked up by its saved key through the drop mapper's use case, keeping
            // the saved amount and durability.
            DropBody item = new DropBody(new InventoryItem(dropMapper.getItemByKeyUseCase.invoke(saved.getItemKey()),
                saved.getAmount(), saved.getDurability()));
            // The body is spawned first into the adapter's physics world at the saved position,
            // and only then are its saved velocity and picked-up flag set on it.
            item.spawn(it.getX(), it.getY(), dropWorldAdapter.gameWorld.physicsWorld);
            item.velocity.setY(it.getVelocityY());
            item.velocity.setX(it.getVelocityX());
            boolean pickedUp = it.getPickedUp();
            item.pickedUp = pickedUp;
            destination.add(item);
          }
          List<DropBody> deserializedDrops = (List<DropBody>) destination;
          GetItemByKeyUseCase getItemByKeyUseCase2 = dropControllerMapper.getItemByKeyUseCase;
          DropSoundAssetsRepository dropSoundAssetsRepository =
              dropControllerMapper.dropSoundAssetsRepository;
          SoundPlayer soundPlayer2 = dropControllerMapper.soundPlayer;
          // On this path the controller is built with the item use case, sound assets and sound
          // player held by dropControllerMapper, not with those fetched from this factory's
          // providers.
          DropController dropController = new DropController(dropWorldAdapter, dropQueue, playerAdapter,
              getItemByKeyUseCase2, dropSoundAssetsRepository, soundPlayer2);
          // Drops that hold an empty item are not restored
          Collection<DropBody> filteredDrops = new ArrayList<DropBody>();
          // Drops whose item resolved to the empty item are removed after lookup, and their bodies
          // destroyed. For example, three saved drops with one empty item give a controller holding
          // two. An empty save gives a controller with no drops.
          for (DropBody drop : deserializedDrops) {
            if (!(drop.item.item instanceof EmptyItem)) {
              filteredDrops.add(drop);
            } else {
              drop.dispose();
            }
          }
          instance = dropController;
          // The surviving drops are appended to the controller's drops list after construction, in
          // save order.
          dropController.drops.addAll(filteredDrops);
        } else {

          // A new game gets a controller built from the provider-supplied dependencies, with no
          // drops restored.
          instance = new DropController(dropWorldAdapter, dropQueue, playerAdapter, getItemByKeyUseCase,
              dropSoundAssets, soundPlayer);
        }

        return instance;
      }
      case 1: {
        ApplicationContextRepository applicationContextRepository =
            (ApplicationContextRepository) applicationContextProvider.get();
        GameContextRepository gameContextRepository = (GameContextRepository) gameContextProvider.get();
        MobsController mobController = (MobsController) saveDataProvider.get();
        TouchInputHandler touchInputHandler = (TouchInputHandler) dropWorldAdapterProvider.get();
        ScreenScaler screenScaler = (ScreenScaler) dropQueueProvider.get();
        ViewportConfig viewportConfig = (ViewportConfig) playerAdapterProvider.get();
        // Both sets are raw Sets passed straight to GameRenderer. Only the second provider is cast
        // to SetProvider, so it must actually be one, while the first may be any provider yielding
        // a Set.
        Set primarySet = (Set) getItemByKeyUseCaseProvider.get();
        Set secondarySet = (Set) ((SetProvider) dropSoundAssetsProvider).get();
        HudRenderer hudRenderer = (HudRenderer) soundPlayerProvider.get();

        GameRenderer instance = new GameRenderer(applicationContextRepository, gameContextRepository,
            mobController, touchInputHandler, screenScaler, viewportConfig, primarySet,
            secondarySet, hudRenderer);

        return instance;
      }
      default: {
        // This branch is reached for switchId 2 from the second constructor, or for any id other
        // than 0 and 1. The nine fields are cast in order to the GameSaveMapper dependencies, with
        // soundPlayerProvider read before dropSoundAssetsProvider.
        ChunkMapper chunkMapper = (ChunkMapper) applicationContextProvider.get();
        ContainerMapper containerMapper = (ContainerMapper) gameContextProvider.get();
        InventoryMapper inventoryMapper = (InventoryMapper) saveDataProvider.get();
        GetBlockByKeyUseCase getBlockByKeyUseCase = (GetBlockByKeyUseCase) dropWorldAdapterProvider.get();
        DisposableHandle disposableHandle = (DisposableHandle) dropQueueProvider.get();
        GetItemByKeyUseCase getItemByKeyUseCase = (GetItemByKeyUseCase) playerAdapterProvider.get();
        TimedText timedText = (TimedText) getItemByKeyUseCaseProvider.get();
        SoundPlayer soundPlayer = (SoundPlayer) soundPlayerProvider.get();
        BlockDamageTexturesRepository blockDamageTexturesRepository =
            (BlockDamageTexturesRepository) dropSoundAssetsProvider.get();

        // A new mapper is built on every call, so callers that need a shared one must keep the
        // returned instance themselves.
        GameSaveMapper instance = new GameSaveMapper(chunkMapper, containerMapper,
            inventoryMapper, getBlockByKeyUseCase, disposableHandle, getItemByKeyUseCase, timedText,
            soundPlayer, blockDamageTexturesRepository);

        return instance;
      }
    }
  }
}
