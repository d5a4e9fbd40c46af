/*
 * Gathers the part mappers and the services that save mapping uses into one object. All of its
 * fields are final and are set once by the constructor. The class has no methods of its own, so
 * its users read the public fields directly.
 */
package mapper;

import app.resource.DisposableHandle;
import app.util.TimedText;

import assets.BlockDamageTexturesRepository;

import audio.SoundPlayer;

import usecase.GetBlockByKeyUseCase;
import usecase.GetItemByKeyUseCase;

/**
 * What ServiceFactory builds for a switch id other than 0 and 1: holds the part mappers, the
 * block and item lookups, a disposable handle, the timed text, the sound player and the block
 * damage textures that it is given.
 */
public final class GameSaveMapper {
    public final ChunkMapper chunkMapper;
    public final ContainerMapper containerMapper;
    public final InventoryMapper inventoryMapper;
    public final GetBlockByKeyUseCase getBlockByKeyUseCase;
    public final DisposableHandle disposableHandle;
    public final GetItemByKeyUseCase getItemByKeyUseCase;
    public final TimedText timedText;
    public final SoundPlayer soundPlayer;
    public final BlockDamageTexturesRepository blockDamageTexturesRepository;

    /**
     * Takes the values in field order and stores each one as given, with no null checks.
     */
    public GameSaveMapper(ChunkMapper chunkMapper, ContainerMapper containerMapper, InventoryMapper inventoryMapper,
            GetBlockByKeyUseCase getBlockByKeyUseCase, DisposableHandle disposableHandle, GetItemByKeyUseCase getItemByKeyUseCase,
            TimedText timedText, SoundPlayer soundPlayer, BlockDamageTexturesRepository blockDamageTexturesRepository) {
        this.chunkMapper = chunkMapper;
        this.containerMapper = containerMapper;
        this.inventoryMapper = inventoryMapper;
        this.getBlockByKeyUseCase = getBlockByKeyUseCase;
        this.disposableHandle = disposableHandle;
        this.getItemByKeyUseCase = getItemByKeyUseCase;
        this.timedText = timedText;
        this.soundPlayer = soundPlayer;
        this.blockDamageTexturesRepository = blockDamageTexturesRepository;
    }
}
