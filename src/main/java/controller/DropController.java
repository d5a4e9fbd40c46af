package controller;

import adapter.DropWorldAdapter;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import java.util.ArrayList;
import java.util.List;

import player.PlayerAdapter;

import queue.DropQueue;

import usecase.GetItemByKeyUseCase;

/**
 * Holds the drops lying in the world.
 */
public final class DropController {
    public final DropWorldAdapter dropWorldAdapter;
    public final DropQueue dropQueue;
    public final PlayerAdapter playerAdapter;
    public final GetItemByKeyUseCase getItemByKeyUseCase;
    public final DropSoundAssetsRepository dropSoundAssetsRepository;
    public final SoundPlayer soundPlayer;
    public final List drops = new ArrayList();

    public DropController(DropWorldAdapter dropWorldAdapter, DropQueue dropQueue, PlayerAdapter playerAdapter,
            GetItemByKeyUseCase getItemByKeyUseCase, DropSoundAssetsRepository dropSoundAssetsRepository, SoundPlayer soundPlayer) {
        this.dropWorldAdapter = dropWorldAdapter;
        this.dropQueue = dropQueue;
        this.playerAdapter = playerAdapter;
        this.getItemByKeyUseCase = getItemByKeyUseCase;
        this.dropSoundAssetsRepository = dropSoundAssetsRepository;
        this.soundPlayer = soundPlayer;
    }
}
