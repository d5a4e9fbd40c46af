package app.input.action;

/**
 * Extends kotlin.Function with a single no-argument method a returning Object.
 */
public interface a_2 extends kotlin.Function {
    Object a();
}
