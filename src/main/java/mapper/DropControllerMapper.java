/*
 * Its fields start out null and are set one by one after construction, so the object must not be
 * read until they are filled.
 */
package mapper;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import usecase.GetItemByKeyUseCase;

/**
 * Filled by CoreComponent.createSaveRepository and held by the SaveRepository: the drop mapper,
 * the item lookup, the drop sounds and the sound player.
 */
public final class DropControllerMapper {
    public DropMapper dropMapper;
    public GetItemByKeyUseCase getItemByKeyUseCase;
    public DropSoundAssetsRepository dropSoundAssetsRepository;
    public SoundPlayer soundPlayer;
}
