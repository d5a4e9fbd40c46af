package mapper;

import app.resource.DisposableHandle;
import app.util.TimedText;

import assets.BlockDamageTexturesRepository;

import audio.SoundPlayer;

import usecase.GetBlockByKeyUseCase;
import usecase.GetItemByKeyUseCase;

/**
 * Maps a whole game to and from its save data, through the part mappers.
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
