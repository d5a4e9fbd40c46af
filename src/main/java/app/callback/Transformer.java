/*
 * Both the argument and the result are untyped, so each implementation casts what it needs.
 */
package app.callback;

// A one-argument function of the project's lambdas: MappedSequence's mapper, the predicates of
// SpriteUtilsKt.removeFirstMatch, the key selectors and the menu click handlers.
public interface Transformer {
    Object transform(Object value);
}
