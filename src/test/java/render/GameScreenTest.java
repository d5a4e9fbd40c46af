package render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.entity.ControlMode;
import app.entity.Player;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import game.CaveDroidGame;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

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
        AndroidLauncherTest.awaitLog("Starting");
        game = (CaveDroidGame) Gdx.app.getApplicationListener();
        onGameThread(() -> game.startNewGame());
    }

    @After
    public void exit() {
        Gdx.app.exit();
    }

    private static void onGameThread(Runnable runnable) throws InterruptedException {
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
        assertTrue(done.await(60, TimeUnit.SECONDS));
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
    }

    private Player player() {
        return ((GameSession) game.component.getGameSession()).mobsController.player;
    }

    @Test
    public void infoAndMapKeysFlipTheirFlags() throws Exception {
        onGameThread(() -> {
            InputProcessor input = Gdx.input.getInputProcessor();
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
            player.velocity.setY(0f);
            input.keyDown(Input.Keys.W);
            assertTrue(player.jumping);
            player.update();
            assertTrue(player.velocity.getY() < 0f);

            player.velocity.setY(1f);
            input.keyDown(Input.Keys.W);
            assertFalse("falling", player.jumping);

            player.velocity.setY(0f);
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
            assertFalse(input.touchDown(400, 300, 0, Input.Buttons.LEFT));
            assertEquals(0, player().activeSlot);
            assertTrue(input.touchDown(400, 470, 0, Input.Buttons.LEFT));
            assertEquals(4, player().activeSlot);
        });
    }
}
