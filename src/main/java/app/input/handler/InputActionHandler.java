/*
 * An implementation's perform() may rely on accepts() having returned true for the same event.
 */
package app.input.handler;

import app.input.event.InputEvent;

/**
 * Handles the input events that it accepts.
 */
public interface InputActionHandler {
    boolean accepts(InputEvent event);

    void perform(InputEvent event);
}
