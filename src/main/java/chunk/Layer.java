/*
 * Tells which of the two block grids an operation reads or writes.
 */
package chunk;

/**
 * The two block grids of the world: the foreground, which collides, and the background behind it.
 */
public enum Layer {
    FOREGROUND,
    BACKGROUND
}
