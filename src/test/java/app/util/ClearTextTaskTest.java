/*
 * Checks that running TimedText's task empties only its main text. Gdx.app is meanwhile replaced
 * by a proxy whose methods all return null.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import java.lang.reflect.Proxy;
import org.junit.After;
import org.junit.Test;

public class ClearTextTaskTest {
    @After
    public void dropApp() {
        // Resets Gdx.app so the proxy does not leak into later tests in the same JVM.
        Gdx.app = null;
    }

    @Test
    public void runningTheTaskClearsOnlyTheText() {
        // A Timer.Task takes Gdx.app when it is made; nothing here calls it.
        Gdx.app = (Application) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{Application.class}, (proxy, method, args) -> null);
        TimedText timedText = new TimedText();
        timedText.text = "Saved";
        timedText.subText = "world 1";
        timedText.entity.run();
        assertEquals("", timedText.text);
        assertEquals("world 1", timedText.subText);
    }
}
