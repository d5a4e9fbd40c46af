/*
 * Both fields are final, so each holder keeps one lock and one state for its whole life.
 */
package app.state;

/**
 * The game state with the lock that guards writes to it.
 */
public final class ContextStateHolder {
    public final Object lock = new Object();
    public final GameContextState state = new GameContextState();
}
