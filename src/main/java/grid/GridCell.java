/*
 * Lets a grid cell be relabelled by asking for a copy with new text.
 */
package grid;

/**
 * A grid cell that gives a copy of itself showing the given text.
 */
public interface GridCell {
    Object withText(String text);
}
