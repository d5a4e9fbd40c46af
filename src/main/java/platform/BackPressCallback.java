/*
 * Runs when the system Back gesture fires and replays it to libGDX's input processor as a Back key
 * press and release.
 */
package platform;

import android.window.OnBackInvokedCallback;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

/**
 * Hands the system Back (API 33 and up) to the game as the Back key, on the game's thread.
 */
public final class BackPressCallback implements OnBackInvokedCallback {
    @Override
    public void onBackInvoked() {
        Gdx.app.postRunnable(() -> {
            // The processor is null when no screen has claimed input, for example after
            // GameRenderer.hide.
            if (Gdx.input.getInputProcessor() != null) {
                Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK);
                Gdx.input.getInputProcessor().keyUp(Input.Keys.BACK);
            }
        });
    }
}
