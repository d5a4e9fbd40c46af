package mapper;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import usecase.GetItemByKeyUseCase;

/**
 * The drop controller's save mapper: a loaded game's controller takes its use case and sounds from
 * here, and its drops' items are looked up through the drop mapper (ServiceFactory id 0).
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
