/*
 * Drives the drop controller through a small Box2D world: drops queued in a DropQueue become
 * bodies on update(), a physics step lets the player touch one, and the next update() moves its
 * item into the inventory and plays a sound. Each test instance gets a fresh 2x2 world of empty
 * blocks with the player at (10, 10), two empty inventory slots, and proxies for audio and the
 * language settings. Box2D and the item repository are set up once per class, before any instance
 * is built.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import adapter.DropWorldAdapter;

import app.assets.AssetRepository;
import app.entity.Player;
import app.resource.ItemRepository;
import app.world.World;

import assets.DropSoundAssetsRepository;

import audio.SoundPlayer;

import block.Block;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Fixture;

import drop.DropQueue;

import drops.DropBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import listeners.DropListener;

import model.InventoryItem;

import org.junit.BeforeClass;
import org.junit.Test;

import physics.FixtureTag;

import player.PlayerAdapter;

import registry.ItemRepositoryImpl;

import settings.LanguageSettings;

public class DropControllerTest {
    static ItemRepository items;

    @BeforeClass
    public static void setUp() {
        // Loads Box2D's native code, which must happen before any physics world or body is
        // created.
        Box2D.init();
        items = ItemRepositoryImpl.load(new FileHandle(new File("src/main/assets/json/game_items.json")));
    }

    /**
     * Two empty slots; the pick-up test expects the taken stack to land in the first one.
     */
    private final List<InventoryItem> inventory = new ArrayList<>(Arrays.asList(
            new InventoryItem(items.emptyBlock(), 1, null), new InventoryItem(items.emptyBlock(), 1, null)));
    private final Player player = new Player();
    private final DropQueue queue = new DropQueue();
    private final DropController controller;
    /**
     * Read by the settings proxy on every call, so a test switches sound off or on by assigning
     * this before a pick-up.
     */
    private boolean sound;
    /** The files of the sounds played, through a stand-in for the platform's audio. */
    private final List<String> played = new ArrayList<>();

    public DropControllerTest() {
        Block none = items.getEmptyBlock();
        Block[][] grid = {{none, none}, {none, none}};
        World world = new World(grid, grid);
        player.spawn(10f, 10f, world.physicsWorld);
        ClassLoader loader = getClass().getClassLoader();
        // Every Audio call returns a new Sound proxy, and any call on that Sound records the path
        // of the FileHandle given to the Audio call that made it and answers 0L, so played gains
        // one path per use of a sound.
        Audio audio = (Audio) Proxy.newProxyInstance(loader, new Class[]{Audio.class}, (proxy, method, args) ->
                Proxy.newProxyInstance(loader, new Class[]{Sound.class}, (s, m, a) -> {
                    played.add(((FileHandle) args[0]).path());
                    return 0L;
                }));
        // Answers every settings call with the current value of sound.
        LanguageSettings settings = (LanguageSettings) Proxy.newProxyInstance(loader, new Class[]{LanguageSettings.class}, (proxy, method, args) -> sound);
        controller = new DropController(new DropWorldAdapter(world), queue, new PlayerAdapter(player, inventory), null,
                new DropSoundAssetsRepository(null, new AssetRepository(new HeadlessFiles(), null, null), audio), new SoundPlayer(settings));
    }

    @Test
    public void queuedDropSpawnsOnceWithItsFourFixtures() {
        List<String> errors = new ArrayList<>();
        // Collects error(tag, message) calls as "tag: message"; every other call on the
        // application answers null.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Application.class},
                (proxy, method, args) -> method.getName().equals("error") ? errors.add(args[0] + ": " + args[1]) : null);
        // Two stacks at (2, 3), two dirt and one empty block, of which only one drop may come.
        queue.drop(2f, 3f, Arrays.asList(new InventoryItem(items.getItemByKey("dirt"), 2, null),
                new InventoryItem(items.emptyBlock(), 1, null)));
        controller.update();

        assertEquals(1, controller.drops.size());
        DropBody drop = controller.drops.get(0);
        List<Object> tags = new ArrayList<>();
        for (Fixture fixture : drop.getBody().getFixtureList()) {
            tags.add(fixture.getUserData());
        }
        // One untagged fixture, then the pick-up, attractor and on-ground sensors, in that order.
        assertEquals(Arrays.asList(null, FixtureTag.DROP_PICK_UP, FixtureTag.DROP_ATTRACTOR, FixtureTag.DROP_ON_GROUND), tags);
        assertSame(drop, drop.getBody().getUserData());
        assertEquals(2f, drop.getPosition().x, 0f);

        // A second spawn of a live drop is refused: the fixture count stays four and exactly one
        // error is logged, naming the new coordinates.
        drop.spawn(5f, 5f, drop.getBody().getWorld());
        assertEquals(4, drop.getBody().getFixtureList().size);
        assertEquals(Arrays.asList("Drop: Attempted to drop BlockItem on coordinates (5.0;5.0), when is already spawned and alive!"), errors);
    }

    @Test
    public void playerTouchingThePickUpSensorTakesTheItem() {
        DropListener listener = drop -> { };
        controller.addListener(listener);
        // A reference whose target is null, as a garbage-collected listener leaves behind.
        controller.listeners.add(new WeakReference<>(null));
        // Dropped on the player's spawn point, so the drop's pick-up sensor overlaps the player at
        // once.
        queue.drop(10f, 10f, Arrays.asList(new InventoryItem(items.getItemByKey("coal"), 3, null)));
        controller.update();
        DropBody drop = controller.drops.get(0);

        // One 60 Hz step with 6 velocity and 2 position iterations; the contact found in it marks
        // the drop picked up.
        drop.getBody().getWorld().step(1 / 60f, 6, 2);
        assertTrue(drop.pickedUp);
        // The second update takes the picked-up drop away: its body is destroyed and its three
        // coal go to the first slot.
        controller.update();

        assertEquals(0, controller.drops.size());
        assertNull(drop.body);
        assertSame(items.getItemByKey("coal"), inventory.get(0).item);
        assertEquals(3, inventory.get(0).getCount());
        // The cleared reference went while telling the listeners; removing the listener empties the list.
        assertEquals(1, controller.listeners.size());
        controller.removeListener(listener);
        assertEquals(0, controller.listeners.size());
    }

    @Test
    public void pickUpPlaysTheDropSoundOnlyWithSoundOn() {
        // played is never cleared, so after the off pass it must still be empty and after the on
        // pass it holds exactly one path, which shows the first pick-up played nothing.
        for (boolean on : new boolean[]{false, true}) {
            sound = on;
            queue.drop(10f, 10f, Arrays.asList(new InventoryItem(items.getItemByKey("coal"), 1, null)));
            controller.update();
            controller.drops.get(0).getBody().getWorld().step(1 / 60f, 6, 2);
            controller.update();
            assertEquals(0, controller.drops.size());
            assertEquals(on ? Arrays.asList("sounds/drop.wav") : Collections.emptyList(), played);
        }
    }
}
