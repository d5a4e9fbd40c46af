/*
 * Plain public fields with no synchronization of their own. viewport is final, so its Rectangle is
 * changed in place and never replaced.
 */
package app.state;

import com.badlogic.gdx.math.Rectangle;

/**
 * The mutable state of a running game: the overlay flags, how the game was started and the
 * viewport.
 */
public final class GameContextState {
    public boolean mapShown;
    public boolean infoShown;
    public boolean loadGame;
    public String saveGameDirectory;
    public final Rectangle viewport = new Rectangle();
}
