package app.input.action;

/**
 * Adds no members of its own beyond those of kotlin.Function.
 */
public interface k_2 extends kotlin.Function {}
