/*
 * Pairs an action with its press state; both fields are final, so an event never changes after it
 * is built.
 */
package app.input.event;

import app.input.action.Action;

/**
 * A key (or a touch button standing for one) pressed or released, or a touch on the world (HitAction).
 */
public final class KeyboardInputEvent implements InputEvent {
    public final Action action;
    public final boolean isPressed;

    public KeyboardInputEvent(Action action, boolean isPressed) {
        this.action = action;
        this.isPressed = isPressed;
    }
}
