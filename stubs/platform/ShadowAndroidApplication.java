/*
 * Runs the game's ApplicationListener under Robolectric on libGDX's headless loop, replacing the
 * graphics, input and GL objects before the loop starts.
 */
package platform;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the device: libGDX's Android backend draws through a GL surface that needs a GPU, and
 * there is none here. This Robolectric shadow of {@code AndroidApplication.initialize} hands the same
 * ApplicationListener to libGDX's headless backend, which calls {@code create()}, then {@code render()}
 * every frame. GL calls draw nothing; the screen is 800x480; the InputProcessor that the game sets on
 * {@code Gdx.input} is kept, so that key and touch events reach it.
 */
@Implements(AndroidApplication.class)
public class ShadowAndroidApplication extends ShadowActivity {
    public static final int WIDTH = 800;
    public static final int HEIGHT = 480;

    @Implementation
    protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        new HeadlessApplication(listener) {
            @Override
            protected void mainLoop() {
                final MockGraphics frames = graphics;
                Gdx.graphics = new MockGraphics() {
                    @Override public int getWidth() { return WIDTH; }
                    @Override public int getHeight() { return HEIGHT; }
                    @Override public int getBackBufferWidth() { return WIDTH; }
                    @Override public int getBackBufferHeight() { return HEIGHT; }
                    @Override public float getDeltaTime() { return frames.getDeltaTime(); }
                };
                Gdx.input = new MockInput() {
                    private InputProcessor processor;
                    @Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
                    @Override public InputProcessor getInputProcessor() { return processor; }
                };
                Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
                        new Class<?>[] {GL20.class}, (proxy, method, args) -> {
                            // Shaders compile and link; every other query answers zero.
                            if (method.getName().matches("glGet(Shader|Program)iv")
                                    && ((int) args[1] == GL20.GL_COMPILE_STATUS || (int) args[1] == GL20.GL_LINK_STATUS)) {
                                ((java.nio.IntBuffer) args[2]).put(0, 1);
                            }
                            Class<?> type = method.getReturnType();
                            // Shaders and programs get a handle, which ShaderProgram requires to be nonzero.
                            if (method.getName().matches("glCreate(Shader|Program)")) return 1;
                            if (type == String.class) return "";
                            if (type == boolean.class) return false;
                            if (type == int.class) return 0;
                            if (type == float.class) return 0f;
                            return null;
                        });
                super.mainLoop();
            }
        };
    }
}
