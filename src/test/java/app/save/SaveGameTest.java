/*
 * Runs the whole game in Robolectric and goes through a save and a reload step by step. It builds
 * a world state on the game thread, saves from the pause dialog, quits and loads from the saves
 * list, then compares what came back. Buttons are found by label prefix through await, and
 * progress is read from log lines through AndroidLauncherTest.awaitLog. A second test plants a
 * save of an older version and checks that the list shows its error.
 */
package app.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.codec.SaveRepository;
import app.entity.Player;
import app.language.MenuScreen;
import app.language.MenuScreenTest;
import app.world.World;

import chunk.Layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import controller.DropController;

import drops.DropBody;

import game.CaveDroidGame;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import mobs.DataMob;

import model.GameMode;
import model.InventoryItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.ShadowAndroidApplication;

import render.GameRenderer;

import ru.evnevia.cavedroid.AndroidLauncher;
import ru.evnevia.cavedroid.AndroidLauncherTest;
import ru.evnevia.cavedroid.data.save.model.SaveDataDto;

import session.GameSession;

import world.MobManager;

/** Saving from the pause dialog and loading from the main menu's load-game list, on the game's thread. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class SaveGameTest {
    private CaveDroidGame game;

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(AndroidLauncher.class).create();
        AndroidLauncherTest.awaitLog("Starting");
        game = (CaveDroidGame) Gdx.app.getApplicationListener();
    }

    @After
    public void stop() {
        Gdx.app.exit();
    }

    private <T> T onGame(Callable<T> call) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        // Allows one call up to 60 s, which covers calls that start, save or load a whole world.
        return result.get(60, TimeUnit.SECONDS);
    }

    private List<Actor> actors() throws Exception {
        return onGame(() -> {
            List<Actor> actors = new ArrayList<>();
            MenuScreenTest.collect(((MenuScreen) game.getScreen()).getStage().getRoot(), actors);
            return actors;
        });
    }

    /** Waits for a label that starts with [text], then taps it if it is a button's. */
    private String await(String text, boolean tap) throws Exception {
        // Polls up to 200 times at 50 ms, about 10 s, reading the stage again on each pass because
        // screens and dialogs change.
        for (int i = 0; i < 200; i++) {
            for (Actor actor : actors()) {
                if (actor instanceof Label && ((Label) actor).getText().toString().startsWith(text)) {
                    if (tap) onGame(() -> {
                        // The label's parent is taken to be its TextButton. With tap set, a label
                        // outside a button makes this cast throw.
                        TextButton button = (TextButton) actor.getParent();
                        Vector2 point = button.getStage().stageToScreenCoordinates(button.localToStageCoordinates(new Vector2(1, 1)));
                        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                        return Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                    });
                    // Returns the full label text, so a caller can check what follows the prefix.
                    return ((Label) actor).getText().toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + text);
    }

    private GameSession session() {
        return (GameSession) game.component.getGameSession();
    }

    @Test
    public void savedGameLoadsItsBlockPlayerDropAndLivingMob() throws Exception {
        float[] place = onGame(() -> {
            game.startNewGame();
            World world = session().world;
            // Cell (0, 0) gets planks so the reloaded world can be told apart from a newly
            // generated one.
            world.setBlock(0, 0, Layer.FOREGROUND, game.itemRepository.getBlockByKey("planks"));
            int x = world.width / 2 + 5;
            Player player = session().mobsController.player;
            // x + 0.5 centres the player in column x; y is that column's surface height less half
            // the player's height.
            player.getBody().setTransform(x + 0.5f, world.getSurfaceHeight(x) - player.height / 2, 0);
            DropBody drop = new DropBody(new InventoryItem(game.itemRepository.getItemByKey("stick"), 2, null));
            drop.spawn(x + 2.5f, world.getSurfaceHeight(x + 2) - 0.5f, world.physicsWorld);
            ((DropController) game.component.dropControllerProvider.get()).drops.add(drop);
            MobManager mobs = session().mobsController.mobManager;
            // The first existing mob's params are reused for a second mob. Then hit loses 1 hp
            // while killed loses its full hp.
            DataMob hit = (DataMob) mobs.mobs.get(0);
            DataMob killed = new DataMob(hit.params, game.itemRepository);
            killed.spawn(x - 2.5f, world.getSurfaceHeight(x - 3) - 1, world.physicsWorld);
            mobs.mobs.add(killed);
            hit.damage(1);
            killed.damage(hit.params.hp);
            // Back is sent in the same call, so the pause dialog with its Save button is open
            // before await looks for it.
            Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
            // Only x positions are kept; after loading they are compared with a 0.1 tolerance.
            return new float[] {player.getPosition().x, drop.getPosition().x, hit.getPosition().x};
        });
        await("Save", true);
        AndroidLauncherTest.awaitLog("Saved save1");
        World first = onGame(() -> session().world);
        await("Quit", true);
        onGame(() -> {
            // Quit disposed the game's world: no body manager is left in it.
            assertTrue(first.managers.isEmpty());
            game.showLoadGames();
            return null;
        });
        // A save row's label begins with the name and two spaces. A length above those 7
        // characters shows that more text follows the name.
        assertTrue(await("save1  ", true).length() > 7);
        AndroidLauncherTest.awaitLog("Loaded save1");
        onGame(() -> {
            assertTrue(game.getScreen() instanceof GameRenderer);
            assertEquals("planks", session().world.getBlock(0, 0, Layer.FOREGROUND).getKey());
            assertEquals(place[0], session().mobsController.player.getPosition().x, 0.1f);
            List<DropBody> drops = ((DropController) game.component.dropControllerProvider.get()).drops;
            assertEquals(1, drops.size());
            assertEquals("stick", drops.get(0).item.item.getItem().getId());
            assertEquals(place[1], drops.get(0).getPosition().x, 0.1f);
            List<?> mobs = session().mobsController.mobManager.mobs;
            // One mob is loaded, and its hp is one below full, so it is the hit mob; the killed
            // one does not come back.
            assertEquals(1, mobs.size());
            DataMob mob = (DataMob) mobs.get(0);
            assertEquals(mob.params.hp - 1, mob.hp);
            assertEquals(place[2], mob.getPosition().x, 0.1f);
            return null;
        });
    }

    @Test
    public void saveOfAnotherVersionShowsItsErrorOnTheMenu() throws Exception {
        // Builds the path the game uses for a save named old, so the load list finds the planted
        // file.
        String path = SaveRepository.buildSavePath(game.settings.getGameDataFolder(), "old");
        onGame(() -> {
            // Writes a world DTO of version 3 under meta, while the loader expects 4, as the error
            // label awaited below states.
            SaveRepository.writeSaveFile(path, "meta", SaveDataDto.WorldSaveDataDto.Companion.serializer(),
                    new SaveDataDto.WorldSaveDataDto(3, "old", 0L, 0f, 0, GameMode.SURVIVAL, null, null));
            game.showLoadGames();
            return null;
        });
        await("old  ", true);
        // Passing false only waits for the error label without tapping it.
        await("WorldSaveDataDto version 3 is not the expected 4", false);
        AndroidLauncherTest.awaitLog("Cannot load old");
        // A refused save leaves the load list on screen instead of opening a game.
        assertTrue(game.getScreen() instanceof LoadGameMenuScreen);
    }
}
