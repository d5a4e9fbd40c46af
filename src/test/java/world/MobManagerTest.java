/*
 * Checks what the mob manager does on update with a mob damaged to death: the mob leaves the list,
 * its body is destroyed, the kill tracker counts it and tells the listeners, and its drops are
 * queued where it stood. A second mob of the same data stays. A cleared weak reference in the
 * tracker's listener list checks how notification treats dead entries.
 */
package world;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import app.resource.ItemRepository;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2D;

import drop.DropQueue;

import drops.QueuedDrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.random.Random;

import listeners.MobListener;

import mobs.DataMob;
import mobs.Mob;

import org.junit.Test;

import registry.ItemRepositoryImpl;

import ru.evnevia.cavedroid.data.items.model.DropAmountDto$ExactAmount;
import ru.evnevia.cavedroid.data.items.model.DropInfoDto;
import ru.evnevia.cavedroid.data.items.model.MobParamsDto;

public class MobManagerTest {
    @Test
    public void killedMobIsRemovedRecordedAndLeavesItsDrops() {
        // Box2D's native code is loaded before the physics world is made.
        Box2D.init();
        ItemRepository items = ItemRepositoryImpl.load(new FileHandle(new File("src/main/assets/json/game_items.json")));
        MobParamsDto pig = new MobParamsDto(2591 | 1024 | 32, "pig", 0.9f, 0.9f, 1f, "passive", 2, 0f, 0, false,
                Collections.emptyList(), Collections.singletonList(new DropInfoDto(3, "coal", new DropAmountDto$ExactAmount(2), false, null)), 0, null);
        com.badlogic.gdx.physics.box2d.World world = new com.badlogic.gdx.physics.box2d.World(new Vector2(), true);
        DropQueue queue = new DropQueue();
        MobManager manager = new MobManager(queue, Random.Default);
        DataMob killed = new DataMob(pig, items);
        DataMob alive = new DataMob(pig, items);
        killed.spawn(4f, 5f, world);
        alive.spawn(8f, 5f, world);
        manager.mobs.add(killed);
        manager.mobs.add(alive);
        List<Mob> told = new ArrayList<>();
        MobListener listener = told::add;
        manager.addListener(listener);
        manager.killTracker.listeners.add(new WeakReference<>(null));

        // The first hit leaves the mob alive, and the update keeps both mobs.
        killed.damage(1);
        manager.update();
        assertEquals(2, manager.mobs.size());
        killed.damage(1);
        // After the second hit the update takes the mob away.
        manager.update();

        assertEquals(Collections.singletonList(alive), manager.mobs);
        assertEquals(1, manager.killTracker.kills);
        assertEquals(Collections.singletonList(killed), told);
        assertNull(killed.body);
        QueuedDrop drop = queue.queue.poll();
        // The drop is queued at the killed mob's spawn x of 4, not the other mob's 8.
        assertEquals(4f, drop.x, 0f);
        assertSame(items.getItemByKey("coal"), drop.item.item);
        // The exact amount of 2 comes through unchanged as the stack's count.
        assertEquals(2, drop.item.getCount());
        // The cleared reference went while telling the listeners; removing the listener empties the list.
        assertEquals(1, manager.killTracker.listeners.size());
        manager.removeListener(listener);
        assertEquals(0, manager.killTracker.listeners.size());
    }
}
