package app.base;

/**
 * A source of game data; sub-interfaces mark what kind.
 */
public interface BaseSource {
}
