package app.context;

/**
 * A repository of the app's or the game's context.
 */
public interface ContextRepository {
}
