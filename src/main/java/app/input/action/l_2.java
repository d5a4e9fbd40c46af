package app.input.action;

/**
 * Extends o.c_2 with a single one-argument method h returning Object.
 */
public interface l_2 extends o.c_2 {
    Object h(Object p0);
}
