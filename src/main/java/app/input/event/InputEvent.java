package app.input.event;

/**
 * One input event of the game screen, run through the input action handlers.
 */
public interface InputEvent {
}
