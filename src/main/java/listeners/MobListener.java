/*
 * Lets an object hear of mobs whose kills are recorded.
 */
package listeners;

import mobs.Mob;

/**
 * Told when a killed mob is recorded. Held through a weak reference.
 */
public interface MobListener {
    void onMobKilled(Mob mob);
}
