/*
 * Plays a new game through the game screen's input processor and checks what the input changes:
 * the recipe book, HUD touch buttons, info and map flags, jumping, control mode, hotbar, breaking
 * a block and killing a mob. Before each test the launcher is built, the test waits for the game's
 * "Starting" log line, and startNewGame runs on the game thread. Each test body then runs there as
 * well through onGameThread, so it sees the session as the game loop does, and the application is
 * exited after every test.
 */
package render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.entity.ControlMode;
import app.entity.Player;

import assets.TouchButtonsRepository;

import chunk.Layer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import drop.DropQueue;

import game.CaveDroidGame;

import hud.HudRenderer;

import input.TouchInputHandler;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mobs.Mob;

import model.GameMode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import platform.ShadowAndroidApplication;

import ru.evnevia.cavedroid.AndroidLauncher;
import ru.evnevia.cavedroid.AndroidLauncherTest;

import session.GameSession;

import windows.RecipeBookWindow;

import world.MobManager;

/**
 * A new game started from the launcher, played through the game screen's input processor, on the
 * game's thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class GameScreenTest {
    private CaveDroidGame game;

    @Before
    public void startNewGame() throws Exception {
        Robolectric.buildActivity(AndroidLauncher.class).create();
        // Waits for the game to log its start, up to about 10 s, before its listener is read.
        AndroidLauncherTest.awaitLog("Starting");
        game = (CaveDroidGame) Gdx.app.getApplicationListener();
        onGameThread(() -> game.startNewGame());
    }

    @After
    public void exit() {
        Gdx.app.exit();
    }

    private static void onGameThread(Runnable runnable) throws InterruptedException {
        // The latch tells the test thread the runnable has finished, and the array carries any
        // throwable back from the game thread.
        CountDownLatch done = new CountDownLatch(1);
        Throwable[] failure = new Throwable[1];
        Gdx.app.postRunnable(() -> {
            try {
                runnable.run();
            } catch (Throwable t) {
                failure[0] = t;
            } finally {
                done.countDown();
            }
        });
        // Fails if the game thread has not run the runnable within 60 s.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        if (failure[0] != null) {
            // Rethrown on the test thread, so a failed assertion inside the runnable fails the
            // test rather than ending in the catch above.
            throw new AssertionError(failure[0]);
        }
    }

    private Player player() {
        return ((GameSession) game.component.getGameSession()).mobsController.player;
    }

    @Test
    public void recipeBookOpensByKeyAndATouchSelectsARecipe() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            input.keyDown(Input.Keys.E);
            // One frame is rendered after the key press before the book is read.
            game.render();
            RecipeBookWindow book = ((GameSession) game.component.getGameSession()).renderer.getHudRenderer().getRecipeBook();
            assertTrue(book.getVisible());
            // The third icon of the 150x180 book, drawn left of the viewport's centre.
            Rectangle viewport = game.gameContextRepository.get().viewport;
            // With the 400x240 viewport, x = 200 - 150 + 12 + 50 + 5 = 117 and y = 120 - 90 + 12 +
            // 5 = 47: five pixels into the third icon, the icons being 25 apart after a 12-pixel
            // edge.
            float x = viewport.width / 2 - 150 + 12 + 2 * 25 + 5;
            float y = viewport.height / 2 - 90 + 12 + 5;
            // Viewport units are scaled to the 800x480 screen, giving (234, 94); y is not flipped,
            // as both measure from the top.
            input.touchDown((int) (x * Gdx.graphics.getWidth() / viewport.width), (int) (y * Gdx.graphics.getHeight() / viewport.height), 0, 0);
            assertEquals(2, book.getSelectedIndex());
        });
    }

    @Test
    public void theHudDrawsEachTouchButtonWhereATouchFindsItsKey() throws Exception {
        onGameThread(() -> {
            HudRenderer hud = ((GameSession) game.component.getGameSession()).renderer.getHudRenderer();
            // The region drawn for each touch button; draws are matched against it by identity
            // below.
            TextureRegion button = hud.getGetTextureRegionByNameUseCase().invoke("touch_button");
            Rectangle viewport = game.gameContextRepository.get().viewport;
            // A handler over the same buttons the game uses, so the centre of a drawn button can
            // be looked up as a key.
            TouchInputHandler touch = new TouchInputHandler(((TouchButtonsRepository) game.component.touchButtonsRepositoryProvider.get()).getButtons());
            Set<Integer> keys = new HashSet<>();
            // Records instead of drawing: for each draw of the button region, the key found at the
            // centre of the drawn rectangle, in viewport units.
            SpriteBatch batch = new SpriteBatch() {
                @Override
                public void draw(TextureRegion region, float x, float y, float width, float height) {
                    if (region == button) keys.add(touch.getKeyAt(x + width / 2, y + height / 2, viewport.width, viewport.height));
                }
            };
            batch.begin();
            hud.draw(batch);
            batch.end();
            // The set must be exactly these three keys, so every button drawn sits where a touch
            // finds a key.
            assertEquals(Set.of(Input.Keys.W, Input.Keys.Q, Input.Keys.E), keys);
        });
    }

    @Test
    public void infoAndMapKeysFlipTheirFlags() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // Each keyDown of F1 or M flips its flag while keyUp changes nothing, which is why the
            // last two presses, with no releases between, turn both flags off.
            input.keyDown(Input.Keys.F1);
            input.keyUp(Input.Keys.F1);
            assertTrue(game.gameContextRepository.isInfoShown());
            assertFalse(game.gameContextRepository.isMapShown());
            input.keyDown(Input.Keys.M);
            assertTrue(game.gameContextRepository.isMapShown());
            input.keyDown(Input.Keys.F1);
            input.keyDown(Input.Keys.M);
            assertFalse(game.gameContextRepository.isInfoShown());
            assertFalse(game.gameContextRepository.isMapShown());
        });
    }

    @Test
    public void jumpKeyJumpsOnlyAStandingSurvivalPlayer() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            Player player = player();
            // Zero vertical speed counts as standing: W starts a jump, and one update gives a
            // negative, upward speed.
            player.velocity.setY(0f);
            input.keyDown(Input.Keys.W);
            assertTrue(player.jumping);
            player.update();
            assertTrue(player.velocity.getY() < 0f);

            // A positive vertical speed counts as falling, so W does not jump.
            player.velocity.setY(1f);
            input.keyDown(Input.Keys.W);
            assertFalse("falling", player.jumping);

            player.velocity.setY(0f);
            // Flying and creative mode each refuse the jump as well; survival mode is restored
            // afterwards.
            player.flyMode = true;
            input.keyDown(Input.Keys.W);
            assertFalse("flying", player.jumping);

            player.flyMode = false;
            player.gameMode = GameMode.CREATIVE;
            input.keyDown(Input.Keys.W);
            assertFalse("creative", player.jumping);
            player.gameMode = GameMode.SURVIVAL;
        });
    }

    @Test
    public void releasingTheControlModeButtonSwitchesWalkAndCursor() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            // The button's viewport rectangle (352, 8, 40, 24) on the 800x480 screen: half-size viewport.
            input.touchDown(740, 40, 0, Input.Buttons.LEFT);
            // (740, 40) halves to (370, 20), inside x 352 to 392 and y 8 to 32. The press alone
            // leaves the mode unchanged, the release switches it, and a second press and release
            // switches it back.
            assertEquals(ControlMode.WALK, player().controlMode);
            input.touchUp(740, 40, 0, Input.Buttons.LEFT);
            assertEquals(ControlMode.CURSOR, player().controlMode);
            input.touchDown(740, 40, 0, Input.Buttons.LEFT);
            input.touchUp(740, 40, 0, Input.Buttons.LEFT);
            assertEquals(ControlMode.WALK, player().controlMode);
        });
    }

    @Test
    public void aTouchOnTheHotbarPicksItsSlot() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
            player().activeSlot = 0;
            // The hotbar (182x22) sits at the bottom centre of the 400x240 viewport: x 109 to 291.
            assertTrue(input.touchDown(400, 300, 0, Input.Buttons.LEFT));
            // (400, 300) halves to (200, 150), above the hotbar, so the slot stays 0 though the
            // touch is still reported as handled.
            assertEquals(0, player().activeSlot);
            assertTrue(input.touchDown(400, 470, 0, Input.Buttons.LEFT));
            // (400, 470) halves to (200, 235), inside the bar and 91 pixels from its left end,
            // which picks slot 4.
            assertEquals(4, player().activeSlot);
        });
    }

    @Test
    public void aTouchOnTheWorldBreaksTheBlockThereAndQueuesItsDrop() throws Exception {
        onGameThread(() -> {
            GameSession session = (GameSession) game.component.getGameSession();
            DropQueue drops = session.mobsController.mobManager.dropSpawner;
            // Emptied so that the single remove() below sees only this block's drop.
            drops.queue.clear();
            int x = (int) Math.floor(player().getPosition().x);
            int y = (int) Math.floor(player().getPosition().y);
            // Grass at the player's own block; the shipped data makes it drop dirt.
            session.world.setBlock(x, y, Layer.FOREGROUND, game.itemRepository.getBlockByKey("grass"));
            // The screen's centre is the player's centre.
            Gdx.input.getInputProcessor().touchDown(400, 240, 0, Input.Buttons.LEFT);
            assertEquals(game.itemRepository.getEmptyBlock(), session.world.getBlock(x, y, Layer.FOREGROUND));
            assertSame(game.itemRepository.getItemByKey("dirt"), drops.queue.remove().item.item);
        });
    }

    @Test
    public void touchesOnADataMobKillItAndItsDropsFall() throws Exception {
        onGameThread(() -> {
            MobManager mobs = ((GameSession) game.component.getGameSession()).mobsController.mobManager;
            mobs.dropSpawner.queue.clear();
            Mob pig = mobs.mobs.get(0);
            // 32 screen pixels a block.
            int screenX = 400 + Math.round((pig.getPosition().x - player().getPosition().x) * 32);
            int screenY = 240 + Math.round((pig.getPosition().y - player().getPosition().y) * 32);
            // Each pass updates before it touches, and the pig is still listed at each of those
            // updates; it goes only at the update after the third touch, which also queues its
            // seeds.
            for (int i = 0; i < 3; i++) {
                mobs.update();
                assertTrue(mobs.mobs.contains(pig));
                Gdx.input.getInputProcessor().touchDown(screenX, screenY, 0, Input.Buttons.LEFT);
            }
            mobs.update();
            assertFalse(mobs.mobs.contains(pig));
            assertSame(game.itemRepository.getItemByKey("wheat_seeds"), mobs.dropSpawner.queue.remove().item.item);
        });
    }
}
