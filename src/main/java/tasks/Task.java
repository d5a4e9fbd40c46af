/*
 * Declares one callback, finish, which takes no arguments and returns nothing.
 */
package tasks;

/**
 * Work that is told when it is done.
 */
public interface Task {
    void finish();
}
