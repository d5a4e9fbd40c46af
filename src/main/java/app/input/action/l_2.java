package app.input.action;

/**
 * Extends kotlin.Function with a single one-argument method h returning Object.
 */
public interface l_2 extends kotlin.Function {
    Object h(Object p0);
}
