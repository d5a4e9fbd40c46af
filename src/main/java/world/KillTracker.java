/*
 * Counts kills and tells listeners that are held through weak references, so registering a
 * listener does not keep it alive. record first increments the count, then walks the list in
 * order. It drops cleared references through the iterator, which avoids
 * ConcurrentModificationException, and calls each remaining listener with the mob.
 */
package world;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import listeners.MobListener;

import mobs.Mob;

/**
 * Counts the killed mobs and tells the mob listeners about each.
 */
public final class KillTracker {
    public final ArrayList<WeakReference<MobListener>> listeners = new ArrayList<>();
    public int kills;

    public void record(Mob mob) {
        kills++;
        final Iterator<WeakReference<MobListener>> references = listeners.iterator();
        while (references.hasNext()) {
            final MobListener listener = references.next().get();
            // A listener that is gone leaves its cleared reference, which is dropped here.
            if (listener == null) {
                references.remove();
            } else {
                listener.onMobKilled(mob);
            }
        }
    }
}
