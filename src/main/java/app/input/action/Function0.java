/*
 * Mirrors Kotlin's zero-argument function type, with an untyped result.
 */
package app.input.action;

/**
 * A function of no arguments returning Object, in the shape of kotlin.jvm.functions.Function0.
 */
public interface Function0 extends kotlin.Function {
    Object invoke();
}
