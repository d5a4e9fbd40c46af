/*
 * Starts the real game in Robolectric through the Android launcher and works its menus as a user
 * would. Every read or input runs on the game thread through onGame, and taps go to whichever
 * input processor the current screen set. Tests then check the visible label texts, the game's
 * storage and settings, the active screen and the log. Together these cover what is shown as well
 * as what is stored.
 */
package app.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.menu.MainMenuScreen;
import app.menu.SettingsMenuScreen;

import assets.FontAssetsRepository;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import game.CaveDroidGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import ktx.scene2d.Scene2DSkin;

import platform.ShadowAndroidApplication;

import render.GameRenderer;
import ru.evnevia.cavedroid.AndroidLauncher;

/** The menus from the start, driven through the InputProcessor that the menu screen sets on Gdx.input. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class MenuScreenTest {
    private CaveDroidGame game;

    @Before
    public void start() throws Exception {
        Robolectric.buildActivity(AndroidLauncher.class).create();
        // Polls up to 200 times at 50 ms, about 10 s, until the launcher has set Gdx.app and its
        // listener is the game. If that never happens, the cast below throws.
        for (int i = 0; i < 200 && (Gdx.app == null || !(Gdx.app.getApplicationListener() instanceof CaveDroidGame)); i++) {
            Thread.sleep(50);
        }
        game = (CaveDroidGame) Gdx.app.getApplicationListener();
        for (int i = 0; i < 200 && !texts().contains("Settings"); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void stop() {
        Gdx.app.exit();
    }

    private <T> T onGame(Callable<T> call) throws Exception {
        // The callable runs inside a posted Runnable on the game thread, and its result or thrown
        // error completes the future. A failed assertion inside it therefore reaches the test as
        // an ExecutionException. The 10 s limit turns a stalled game loop into a TimeoutException
        // instead of a hang.
        CompletableFuture<T> result = new CompletableFuture<>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(call.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result.get(10, TimeUnit.SECONDS);
    }

    /** Lets the posted work (screen changes, collected states) run for a few frames. */
    private void settle() throws Exception {
        // Each empty onGame call returns only once its own runnable has run on the game thread.
        // Work a tap posted earlier therefore runs first, and whatever that work posts in turn
        // gets up to nine more passes.
        for (int i = 0; i < 10; i++) onGame(() -> null);
    }

    private Stage stage() {
        return ((MenuScreen) game.getScreen()).getStage();
    }

    /** Every actor under the group, depth first. */
    public static void collect(Group group, List<Actor> into) {
        // Parents are added before their children. A TextButton is a Group, so the Label inside it
        // comes right after the button in the list.
        for (Actor actor : group.getChildren()) {
            into.add(actor);
            if (actor instanceof Group) collect((Group) actor, into);
        }
    }

    private List<String> texts() throws Exception {
        return onGame(() -> {
            List<Actor> actors = new ArrayList<>();
            collect(stage().getRoot(), actors);
            List<String> texts = new ArrayList<>();
            for (Actor actor : actors) if (actor instanceof Label) texts.add(((Label) actor).getText().toString());
            return texts;
        });
    }

    /** Touches the button with this text and lets go, as the backend hands a tap to the input processor. */
    private void click(String text) throws Exception {
        tap(text, 1);
        settle();
    }

    private void tap(String text, int times) throws Exception {
        onGame(() -> {
            List<Actor> actors = new ArrayList<>();
            collect(stage().getRoot(), actors);
            for (Actor actor : actors) {
                if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text)) {
                    // Aims at the button's centre by converting its local centre to stage
                    // coordinates and then to screen coordinates. The screen coordinates have y
                    // running downward, which is what touch events use.
                    Vector2 point = stage().stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2)));
                    InputProcessor input = Gdx.input.getInputProcessor();
                    for (int i = 0; i < times; i++) {
                        // Each repeat is a full touchDown and touchUp at the same point with
                        // pointer 0. All repeats run inside one posted runnable, so they land
                        // before the game loop moves on.
                        input.touchDown((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                        input.touchUp((int) point.x, (int) point.y, 0, Input.Buttons.LEFT);
                    }
                    return null;
                }
            }
            throw new AssertionError("no button " + text + " in " + actors);
        });
    }

    private void pressBack() throws Exception {
        onGame(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
        settle();
    }

    @Test
    public void settingsToggleShowsAndStoresTheValue() throws Exception {
        click("Settings");
        assertTrue(texts().toString(), texts().contains("Sound: On"));
        click("Sound: On");
        assertTrue(texts().toString(), texts().contains("Sound: Off"));
        // The setting is stored as the string false; the default ? would show if nothing had been
        // written under sound.
        assertEquals("false", game.storage.getString("sound", "?"));
        assertFalse(game.settings.isSound());
        assertTrue(texts().contains("Auto jump: Off"));
    }

    @Test
    public void languageButtonShowsTheMenusInThatLanguage() throws Exception {
        click("Language");
        assertTrue(texts().toString(), texts().contains("English"));
        click("Русский");
        assertTrue(texts().toString(), texts().contains("Назад"));
        assertEquals("ru", game.storage.getString("locale", "?"));
        click("Назад");
        assertTrue(texts().toString(), texts().contains("Настройки"));
    }

    @Test
    public void theMenuAndHudFontsHaveAGlyphForEveryCharacterOfBothBundles() throws Exception {
        BitmapFont menu = Scene2DSkin.INSTANCE.getDefaultSkin().getFont("default");
        BitmapFont hud = onGame(() -> ((FontAssetsRepository) game.component.fontAssetsRepositoryProvider.get()).getFont());
        for (String language : new String[] {"en", "ru"}) {
            Properties strings = new Properties();
            // Properties.load with a UTF-8 Reader keeps Cyrillic values intact, whereas the
            // InputStream overload would read them as ISO-8859-1.
            strings.load(Gdx.files.internal("i18n/strings_" + language + ".properties").reader("UTF-8"));
            for (Object value : strings.values()) {
                for (char ch : value.toString().toCharArray()) {
                    assertNotNull(language + " " + ch, menu.getData().getGlyph(ch));
                    assertNotNull(language + " " + ch, hud.getData().getGlyph(ch));
                }
            }
        }
    }

    @Test
    public void backReturnsAndTheMainMenuStays() throws Exception {
        click("Settings");
        assertTrue(game.getScreen() instanceof SettingsMenuScreen);
        pressBack();
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        pressBack();
        assertTrue(game.getScreen() instanceof MainMenuScreen);
        assertTrue(texts().contains("Settings"));
        // After back from settings and a second back on the main menu, the first back stack holds
        // exactly one entry. So back on the root screen neither left it nor pushed a copy.
        assertEquals(1, ((Stack<?>) game.navigator.getBackStack().getFirst()).size());
    }

    @Test
    public void quitDialogClosesOnNoAndConfirmsOnce() throws Exception {
        click("Quit");
        assertTrue(texts().toString(), texts().contains("Quit the game?"));
        click("No");
        assertFalse(texts().contains("Quit the game?"));
        click("Quit");
        // Two taps in one frame: the first confirms and disables the button.
        tap("Yes", 2);
        // Counts log entries under the game's tag whose message is Quit. Exactly one means the
        // second tap in that runnable did not confirm again.
        assertEquals(1, ShadowLog.getLogsForTag(CaveDroidGame.TAG).stream().filter(l -> l.msg.equals("Quit")).count());
    }

    @Test
    public void backInGamePausesAndTheSettingsDialogApplies() throws Exception {
        click("New game");
        for (int i = 0; i < 200 && !(game.getScreen() instanceof GameRenderer); i++) Thread.sleep(50);
        // Back in the game opens the pause dialog; its Settings button leads to a settings dialog
        // that has an Apply button.
        pressBack();
        click("Settings");
        click("Music: On");
        click("Apply");
        assertEquals("false", game.storage.getString("music", "?"));
        // After Apply the toggled entry is gone from the stage, while the new value is already in
        // storage.
        assertFalse(texts().contains("Music: Off"));
        click("Resume");
        assertTrue(game.getScreen() instanceof GameRenderer);
    }
}
