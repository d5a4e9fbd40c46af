/*
 * Mirrors Kotlin's one-argument function type, with an untyped argument and result.
 */
package app.input.action;

/**
 * A function of one argument returning Object, in the shape of kotlin.jvm.functions.Function1.
 */
public interface Function1 extends kotlin.Function {
    Object invoke(Object p0);
}
