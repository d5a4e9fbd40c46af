/*
 * Flips one boolean display flag in the game context each time a matching key is pressed. The mode
 * field picks the flag: mode 0 works on infoShown through ToggleInfoAction, and any other mode
 * works on mapShown through ToggleMapAction. accepts filters events, then perform reads the
 * current flag from the repository, negates it, and writes it into the store's state while holding
 * the store's lock.
 */
package app.factory;

import app.context.repository.GameContextRepository;
import app.input.action.ToggleInfoAction;
import app.input.action.ToggleMapAction;
import app.input.event.InputEvent;
import app.input.event.KeyboardInputEvent;
import app.input.handler.InputActionHandler;
import app.state.ContextStateHolder;

import kotlin.jvm.internal.Intrinsics;

public final class GameStateToggleHandler implements InputActionHandler {

    /**
     * Only 0 selects the info toggle; 1 and every other value select the map toggle.
     */
    public final int mode;
    public final GameContextRepository gameContext;

    /**
     * Both branches run the same null check and assignment, so mode only changes behaviour in
     * accepts and perform.
     */
    public GameStateToggleHandler(GameContextRepository gameContext, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                Intrinsics.checkNotNullParameter(gameContext, "gameContextRepository");
                this.gameContext = gameContext;
                break;
            default:
                Intrinsics.checkNotNullParameter(gameContext, "gameContextRepository");
                this.gameContext = gameContext;
                break;
        }
    }

    @Override public final boolean accepts(InputEvent event) {
        switch (mode) {
            case 0:
                {
                    // The cast throws ClassCastException for any event that is not a
                    // KeyboardInputEvent, so only keyboard events may reach this handler.
                    KeyboardInputEvent keyEvent = (KeyboardInputEvent) event;
                    return keyEvent.action instanceof ToggleInfoAction && keyEvent.isPressed;
                }
            default:
                {
                    KeyboardInputEvent keyEvent = (KeyboardInputEvent) event;
                    return keyEvent.action instanceof ToggleMapAction && keyEvent.isPressed;
                }
        }
    }

    @Override public final void perform(InputEvent event) {
        switch (mode) {
            case 0:
                this.toggleInfoShown(event);
                break;
            default:
                GameContextRepository repository = gameContext;
                // The new value is the opposite of the current one: if the map is shown (true),
                // false is written.
                boolean shown = !repository.isMapShown();
                ContextStateHolder holder = repository.store;
                // the shared state is only written under its lock
                synchronized (holder.lock) {
                    holder.state.mapShown = shown;
                }
                break;
        }
    }

    /**
     * Same read, negate and locked write as the map branch, applied to infoShown.
     */
    private void toggleInfoShown(InputEvent event) {
        GameContextRepository repository = gameContext;
        boolean shown = !repository.isInfoShown();
        ContextStateHolder holder = repository.store;
        synchronized (holder.lock) {
            holder.state.infoShown = shown;
        }
    }
}
