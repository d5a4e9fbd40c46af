/*
 * Keeps the world's mob list and a KillTracker whose listeners are held weakly. Both update and
 * removeListener hand the keep-or-drop choice to an ActionHandler.
 */
package world;

import drop.DropQueue;

import drops.ActionHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.random.Random;

import listeners.MobListener;

import mobs.Mob;

/**
 * The world's mobs: each update removes the killed ones, recording the kill and dropping what they
 * leave (ActionHandler id 10).
 */
public final class MobManager {
    public final ArrayList<Mob> mobs = new ArrayList<>();
    public final KillTracker killTracker = new KillTracker();
    public final DropQueue dropSpawner;
    public final Random random;

    public MobManager(DropQueue dropSpawner, Random random) {
        this.dropSpawner = dropSpawner;
        this.random = random;
    }

    public void update() {
        final ActionHandler removeKilled = new ActionHandler(10, this);
        // The result of transform is cast to Boolean: true removes the mob, and any non-Boolean
        // result makes the cast throw.
        mobs.removeIf(mob -> (Boolean) removeKilled.transform(mob));
    }

    public void addListener(MobListener listener) {
        // A weak reference does not keep the listener alive, so the caller must hold on to it.
        killTracker.listeners.add(new WeakReference<>(listener));
    }

    public void removeListener(MobListener listener) {
        final ActionHandler matches = new ActionHandler(15, listener);
        killTracker.listeners.removeIf(reference -> (Boolean) matches.transform(reference));
    }
}
