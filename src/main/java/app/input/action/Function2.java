/*
 * Mirrors Kotlin's two-argument function type, with every type erased to Object.
 */
package app.input.action;

/**
 * A function of two arguments returning Object, in the shape of kotlin.jvm.functions.Function2.
 */
public interface Function2 extends kotlin.Function {
    Object invoke(Object p0, Object p1);
}
