/*
 * Runs the game for a set time under Robolectric and feeds it commands from a text file, for
 * playing it by hand from the build. The run loop polls the file until the deadline, sleeping 100
 * ms whenever no line is ready, so lines appended while the game runs are still picked up. Each
 * line is split into words, and perform turns them into input events that post queues onto the
 * game's thread.
 */
package game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.StringReader;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import platform.ShadowAndroidApplication;
import ru.evnevia.cavedroid.AndroidLauncher;

/**
 * The start (README): Robolectric runs AndroidLauncher, the game runs on libGDX's headless backend for
 * -Dseconds, with the log on the console. Input comes from the file -Dinput, read as it grows, one
 * command a line: "key NAME" (a libGDX key name, pressed and released), "tap X Y" (screen pixels,
 * 800x480, origin top left), "wait MS".
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidApplication.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class Start {

    @Test
    public void run() throws Exception {
        // Robolectric's log goes to standard output, so the game's log lines show on the console.
        ShadowLog.stream = System.out;
        // As the manifest's enableOnBackInvokedCallback, which Robolectric reads only from compiled resources.
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Set before the activity is built, so the launcher sees the flag when it is created.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo.setEnableOnBackInvokedCallback(true);
        Robolectric.buildActivity(AndroidLauncher.class).create();
        // Wall-clock deadline in milliseconds: -Dseconds=5 gives now + 5000, and no property gives
        // 30 s. A wait still running at the deadline delays the exit.
        long end = System.currentTimeMillis() + 1000L * Long.parseLong(System.getProperty("seconds", "30"));
        String input = System.getProperty("input", "");
        // With no -Dinput the empty reader yields null on every read, so the loop only sleeps
        // until the deadline.
        try (BufferedReader lines = new BufferedReader(input.isEmpty() ? new StringReader("") : new FileReader(input))) {
            while (System.currentTimeMillis() < end) {
                String line = lines.readLine();
                if (line == null) {
                    Thread.sleep(100);
                } else if (!line.isBlank()) {
                    // Words are split on runs of whitespace: "tap  120 80" gives tap, 120 and 80.
                    perform(line.trim().split("\\s+"));
                }
            }
        }
        Gdx.app.exit();
    }

    private static void perform(String[] command) throws InterruptedException {
        System.out.println("> " + String.join(" ", command));
        switch (command[0]) {
            case "wait":
                Thread.sleep(Long.parseLong(command[1]));
                return;
            case "key":
                // valueOf answers -1 for a name it does not know, and that code is then sent as
                // the key.
                int key = Input.Keys.valueOf(command[1]);
                // Press and release are queued back to back, so no frame is guaranteed between
                // them.
                post(p -> p.keyDown(key));
                post(p -> p.keyUp(key));
                return;
            case "tap":
                // A missing or non-numeric coordinate throws and ends the run.
                int x = Integer.parseInt(command[1]);
                int y = Integer.parseInt(command[2]);
                post(p -> p.touchDown(x, y, 0, Input.Buttons.LEFT));
                post(p -> p.touchUp(x, y, 0, Input.Buttons.LEFT));
                return;
            default:
                // Unknown commands are reported and skipped.
                System.out.println("unknown command: " + command[0]);
        }
    }

    /** Hands an event to the game's input processor on the game's thread. */
    private static void post(java.util.function.Consumer<InputProcessor> event) {
        // The processor is looked up when the runnable runs on the game thread, not when it is
        // posted; with none set, the event is dropped.
        Gdx.app.postRunnable(() -> {
            InputProcessor processor = Gdx.input.getInputProcessor();
            if (processor != null) {
                event.accept(processor);
            }
        });
    }
}
