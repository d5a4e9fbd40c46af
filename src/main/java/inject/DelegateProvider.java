/*
 * Forwards get() to a delegate that is set after construction; the delegate must be set before the
 * first get().
 */
package inject;

/**
 * A provider whose delegate is set after construction, for cycles in the graph.
 */
public final class DelegateProvider implements InstanceFactory {
    public InstanceProvider delegate;

    @Override
    public Object get() {
        return delegate.get();
    }
}
