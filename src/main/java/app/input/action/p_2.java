package app.input.action;

/**
 * Extends o.c_2 with a single two-argument method g returning Object.
 */
public interface p_2 extends o.c_2 {
    Object g(Object p0, Object p1);
}
