/*
 * Runs the life of item drops each frame. Queued drops become physics bodies, marked drops are
 * handed to the player's inventory, and drops within attract range are steered toward the player.
 * The contact listener set in the constructor keeps attracted, and update acts on the marks after
 * the physics step. Listeners, held weakly, hear of each pick-up.
 */
package controller;

import adapter.DropWorldAdapter;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import com.badlogic.gdx.math.Vector2;

import drop.DropQueue;

import drops.ActionHandler;
import drops.DropBody;
import drops.QueuedDrop;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import listeners.DropListener;

import physics.DropContactListener;

import player.PlayerAdapter;

import usecase.GetItemByKeyUseCase;

/**
 * The drops in the world: each update spawns the queued ones as bodies, pulls the ones near the
 * player towards it, and gives the ones it touched to the player, with the drop sound.
 */
public final class DropController {
    /** How fast an attracted drop flies to the player, in blocks a second. */
    public static final float ATTRACT_SPEED = 5.0f;

    public final DropWorldAdapter dropWorldAdapter;
    public final DropQueue dropQueue;
    public final PlayerAdapter playerAdapter;
    public final GetItemByKeyUseCase getItemByKeyUseCase;
    public final DropSoundAssetsRepository dropSoundAssetsRepository;
    public final SoundPlayer soundPlayer;
    /**
     * Holds every live drop body; a drop leaves this list only when it is picked up, and its body
     * is disposed at that moment.
     */
    public final List<DropBody> drops = new ArrayList<>();
    /** The drops whose attractor sensor touches the player (the contact listener keeps it). */
    public final HashSet<DropBody> attracted = new HashSet<>();
    /**
     * Weak references let a listener be collected without being removed; the cleared ones are
     * pruned while notifying.
     */
    public final ArrayList<WeakReference<DropListener>> listeners = new ArrayList<>();

    public DropController(DropWorldAdapter dropWorldAdapter, DropQueue dropQueue, PlayerAdapter playerAdapter,
                          GetItemByKeyUseCase getItemByKeyUseCase, DropSoundAssetsRepository dropSoundAssetsRepository,
                          SoundPlayer soundPlayer) {
        this.dropWorldAdapter = dropWorldAdapter;
        this.dropQueue = dropQueue;
        this.playerAdapter = playerAdapter;
        this.getItemByKeyUseCase = getItemByKeyUseCase;
        this.dropSoundAssetsRepository = dropSoundAssetsRepository;
        this.soundPlayer = soundPlayer;
        // Setting the listener replaces the one the physics world had before, so only the latest
        // controller for a world hears its contacts.
        dropWorldAdapter.gameWorld.physicsWorld.setContactListener(new DropContactListener(this));
    }

    /** Called every frame, after the physics step. */
    public void update() {
        QueuedDrop queued;
        // Drains every drop queued since the last update, and each becomes a body at its queued
        // position in the shared physics world.
        while ((queued = dropQueue.queue.poll()) != null) {
            final DropBody drop = new DropBody(queued.item);
            drop.spawn(queued.x, queued.y, dropWorldAdapter.gameWorld.physicsWorld);
            drops.add(drop);
        }
        // An explicit iterator lets the loop remove a picked-up drop from drops while walking the
        // list.
        final Iterator<DropBody> iterator = drops.iterator();
        while (iterator.hasNext()) {
            final DropBody drop = iterator.next();
            if (drop.pickedUp) {
                // pickUp answers whether the item fit. Only then is the drop taken out of both
                // collections, its body disposed, the sound played and the listeners told.
                if (playerAdapter.pickUp(drop.item)) {
                    iterator.remove();
                    attracted.remove(drop);
                    drop.dispose();
                    soundPlayer.play(dropSoundAssetsRepository.getDropSound());
                    notifyPickedUp(drop);
                    continue;
                }
                // A full inventory leaves the drop in the world.
                drop.pickedUp = false;
            }
            if (attracted.contains(drop)) {
                // The velocity is set, not added, so the drop heads straight for the player at
                // ATTRACT_SPEED each frame. A drop at (10, 5) with the player at (13, 9) gets (3,
                // 4), normalised to (0.6, 0.8) and scaled to (3, 4). A drop exactly on the player
                // gets zero, as nor leaves a zero vector unchanged.
                final Vector2 pull = new Vector2(playerAdapter.getX(), playerAdapter.getY())
                        .sub(drop.getPosition()).nor().scl(ATTRACT_SPEED);
                drop.velocity.setX(pull.x);
                drop.velocity.setY(pull.y);
            }
        }
    }

    private void notifyPickedUp(DropBody drop) {
        final Iterator<WeakReference<DropListener>> references = listeners.iterator();
        while (references.hasNext()) {
            final DropListener listener = references.next().get();
            // A listener that is gone leaves its cleared reference, which is dropped here.
            if (listener == null) {
                references.remove();
            } else {
                listener.onDropPickedUp(drop);
            }
        }
    }

    public void addListener(DropListener listener) {
        listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(DropListener listener) {
        // Every reference that this ActionHandler, built with the listener, accepts is removed.
        final ActionHandler matches = new ActionHandler(16, listener);
        listeners.removeIf(reference -> (Boolean) matches.transform(reference));
    }
}
