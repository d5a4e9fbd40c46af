package app.input.action;

/**
 * Extends o.c_2 with a single three-argument method e returning Object.
 */
public interface q_2 extends o.c_2 {
    Object e(Object p0, Object p1, Object p2);
}
