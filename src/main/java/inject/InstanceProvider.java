/*
 * The one method that every provider of the dependency graph implements.
 */
package inject;

/**
 * Supplies one dependency on each get() call.
 */
public interface InstanceProvider {
    Object get();
}
