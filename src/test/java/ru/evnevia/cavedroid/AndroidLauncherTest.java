/*
 * Checks how the launcher starts the game under Robolectric. With a data directory, it hands that
 * path and a storage to the game and registers a back callback; without one, the activity finishes
 * during create. awaitLog, which the game screen tests use as well, polls Robolectric's captured
 * log until the game reports its start.
 */
package ru.evnevia.cavedroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Pair;

import com.badlogic.gdx.Gdx;

import game.CaveDroidGame;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import platform.BackPressCallback;
import platform.ShadowAndroidApplication;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    /** Waits for a log line of the game's tag that contains the text. */
    public static void awaitLog(String text) throws InterruptedException {
        // 200 polls 50 ms apart: about 10 s before giving up.
        for (int i = 0; i < 200; i++) {
            if (ShadowLog.getLogsForTag(CaveDroidGame.TAG).stream().anyMatch(l -> l.msg.contains(text))) return;
            Thread.sleep(50);
        }
        throw new AssertionError("no log line with: " + text);
    }

    @Test
    public void startsTheGameWithTheDataDirAndABackCallback() throws Exception {
        // As the manifest's enableOnBackInvokedCallback, which Robolectric reads only from compiled resources.
        String name = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.setEnableOnBackInvokedCallback(true);
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        awaitLog("Starting");
        CaveDroidGame game = (CaveDroidGame) Gdx.app.getApplicationListener();
        // The game receives the application's data directory unchanged.
        assertEquals(activity.getApplicationInfo().dataDir, game.dataDir);
        assertNotNull(game.storage);
        assertFalse(activity.isFinishing());
        // The dispatcher's private callback list, read by reflection: pairs of callback and
        // priority.
        List<Pair<Object, Integer>> callbacks =
                ReflectionHelpers.getField(activity.getOnBackInvokedDispatcher(), "mCallbacks");
        assertTrue(callbacks.stream().anyMatch(c -> c.first instanceof BackPressCallback));
        // Stops the game so that it does not outlive the test.
        Gdx.app.exit();
    }

    @Test
    public void closesWithoutADataDir() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.dataDir = null;
        AndroidLauncher activity = Robolectric.buildActivity(AndroidLauncher.class).create().get();
        // Checked right after create with no wait, so the launcher finishes within create itself.
        assertTrue(activity.isFinishing());
    }
}
