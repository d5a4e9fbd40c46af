package app.input.action;

/**
 * Extends o.c_2 with a single no-argument method a returning Object.
 */
public interface a_2 extends o.c_2 {
    Object a();
}
