package app.input.action;

/**
 * Extends kotlin.Function with a single two-argument method g returning Object.
 */
public interface p_2 extends kotlin.Function {
    Object g(Object p0, Object p1);
}
