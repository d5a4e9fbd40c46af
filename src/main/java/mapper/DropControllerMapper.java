package mapper;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import usecase.GetItemByKeyUseCase;

/**
 * Maps the drop controller to and from its save data.
 */
public final class DropControllerMapper {
    public final DropMapper dropMapper;
    public final GetItemByKeyUseCase getItemByKeyUseCase;
    public final DropSoundAssetsRepository dropSoundAssetsRepository;
    public final SoundPlayer soundPlayer;

    public DropControllerMapper(DropMapper dropMapper, GetItemByKeyUseCase getItemByKeyUseCase,
            DropSoundAssetsRepository dropSoundAssetsRepository, SoundPlayer soundPlayer) {
        this.dropMapper = dropMapper;
        this.getItemByKeyUseCase = getItemByKeyUseCase;
        this.dropSoundAssetsRepository = dropSoundAssetsRepository;
        this.soundPlayer = soundPlayer;
    }
}
