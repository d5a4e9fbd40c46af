/*
 * Marks a BaseSource as a recipe source and declares no members of its own.
 */
package app.base;

public interface RecipeSource extends BaseSource {
}
