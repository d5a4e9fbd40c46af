package app.input.action;

/**
 * Extends kotlin.Function with a single three-argument method e returning Object.
 */
public interface q_2 extends kotlin.Function {
    Object e(Object p0, Object p1, Object p2);
}
