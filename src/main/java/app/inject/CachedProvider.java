/*
 * Memoizes a provider with double-checked locking. The volatile value starts as the private UNSET
 * marker, so even a null result is cached, and the delegate is dropped after its one call.
 */
package app.inject;

import inject.InstanceProvider;

/**
 * Calls its delegate once and returns that value on every later get().
 */
public final class CachedProvider implements InstanceProvider {
    private static final Object UNSET = new Object();

    private InstanceProvider delegate;
    private volatile Object value = UNSET;

    private CachedProvider(InstanceProvider delegate) {
        this.delegate = delegate;
    }

    public static InstanceProvider of(InstanceProvider delegate) {
        // Wrapping a CachedProvider returns it as is, so repeated wrapping adds no layers.
        return delegate instanceof CachedProvider ? delegate : new CachedProvider(delegate);
    }

    @Override
    public Object get() {
        if (value == UNSET) {
            synchronized (this) {
                if (value == UNSET) {
                    value = delegate.get();
                    // If delegate.get() throws, value stays UNSET and the delegate is kept, so the
                    // next get() tries again.
                    delegate = null;
                }
            }
        }
        return value;
    }
}
