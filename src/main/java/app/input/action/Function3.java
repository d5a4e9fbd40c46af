/*
 * Mirrors Kotlin's three-argument function type, with every argument and the result untyped.
 */
package app.input.action;

/**
 * A function of three arguments returning Object, in the shape of kotlin.jvm.functions.Function3.
 */
public interface Function3 extends kotlin.Function {
    Object invoke(Object p0, Object p1, Object p2);
}
