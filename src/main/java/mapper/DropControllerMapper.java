package mapper;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import usecase.GetItemByKeyUseCase;

/**
 * Maps the drop controller to and from its save data.
 */
public final class DropControllerMapper {
    public DropMapper dropMapper;
    public GetItemByKeyUseCase getItemByKeyUseCase;
    public DropSoundAssetsRepository dropSoundAssetsRepository;
    public SoundPlayer soundPlayer;
}
