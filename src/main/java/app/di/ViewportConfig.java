/*
 * Keeps the world camera and the HUD camera the same size.
 */
package app.di;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * The cameras of the game screen, in viewport units with y growing downward: one follows the
 * player over the world (16 units a block), the other holds the HUD still.
 */
public final class ViewportConfig {
    public static final float BLOCK_SIZE = 16.0f;

    public final OrthographicCamera camera = new OrthographicCamera();
    public final OrthographicCamera hudCamera = new OrthographicCamera();

    public void resize(float width, float height) {
        // setToOrtho also recentres each camera on (width/2, height/2), so the world camera's
        // followed position is reset on every resize.
        camera.setToOrtho(true, width, height);
        hudCamera.setToOrtho(true, width, height);
    }
}
