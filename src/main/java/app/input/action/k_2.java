package app.input.action;

/**
 * Adds no members of its own beyond those of o.c_2.
 */
public interface k_2 extends o.c_2 {}
