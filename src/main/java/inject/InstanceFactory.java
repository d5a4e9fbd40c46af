package inject;

/**
 * A provider of the graph: a factory that builds its value, a fixed instance or a set.
 */
public interface InstanceFactory extends InstanceProvider {
}
